/*
 * Holds one error, message or warning record as an ErrorInfo, and can stream it or print it to
 * standard error. The four-argument constructor builds the ErrorInfo from the live exception and
 * also keeps the exception for its stack trace. readValue rebuilds only the text fields and type,
 * so a report read from a stream has no exception to trace. readValue and writeValue handle five
 * strings and then the type byte in the same order.
 */
package unnamed;

import java.io.IOException;
import java.util.Date;

import calrarel.CalraRel;

public final class ErrorReport implements StreamableValue 
{
  private ErrorInfo info;
  private Exception error;

  //------------------------------------
  static{ CalraRel.classLoaded("dd"); }
  //------------------------------------

  public final String toString() 
  {
    return "CLASS{38}" + this.info.toString();
  }

  public ErrorReport()
  {
  }

  public ErrorReport(byte type, Object object, Exception ex, String comment)
  {
    this.info = new ErrorInfo(this, type, object, ex, comment);
    this.error = ex;
  }

  public final void readValue(DataInput in) throws IOException
  {
    this.info = new ErrorInfo(this);
    this.info.valueClass = in.readString();
    this.info.valueText = in.readString();
    this.info.errorMessage = in.readString();
    this.info.errorText = in.readString();
    this.info.comment = in.readString();
    this.info.type = in.readByte();
  }

  public final void writeValue(ObjectWriter out) throws IOException
  {
    out.writeUtf(this.info.valueClass);
    out.writeUtf(this.info.valueText);
    out.writeUtf(this.info.errorMessage);
    out.writeUtf(this.info.errorText);
    out.writeUtf(this.info.comment);
    out.writeByte(this.info.type);
  }

  public final void print()
  {
    // Type 1 prints the error banner, 2 the message banner, 3 the warning banner; any other value
    // prints the unknown banner.
    switch (this.info.type)
    {
      case 1: System.err.println("ERR--|------------------------------------------"); break;
      case 2: System.err.println("MSG--|------------------------------------------"); break;
      case 3: System.err.println("WRN--|------------------------------------------"); break;
      default: System.err.println("???--|------------------------------------------"); break;
    }

    // The date is taken when printing, since no time is stored in the record.
    System.err.println("     | Date      >>> "+new Date());
    System.err.println("     | Object    >>> "+this.info.valueClass+"   >>>   "+this.info.valueText);
    System.err.println("     | Object    >>> "+this.info.valueText+"   >>>   "+this.info.valueText);
    System.err.println("     | Exception >>> "+this.info.errorText+"   >>>   "+this.info.errorMessage);
    System.err.println("     | Comment   >>> "+this.info.comment);

    // Only the four-argument constructor sets error; after the default constructor and readValue
    // it stays null and no stack trace is printed.
    if (this.error != null) 
    {
      CalraRel.out.print("     | ");
      this.error.printStackTrace();
    }
  }

  public static void staticClinitSuperClone() {
	CalraRel.classLoaded("dd");  }
public static void staticSuperCleaningRoutine() {
}
}
