/*
 * A page widget built on Fieldset that is filled either from its streamed form or by parsing an
 * HTML resource. loadResource opens the named resource and passes it to parseHtml, which scans
 * tags until the body, taking the title and the body's width and height as alignment percentages
 * before Fieldset parses the children. The streamed form starts with a marker byte and a version
 * byte, then its own fields, then the superclass data.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import calrarel.CalraRel;

public final class HtmlPage extends Fieldset implements Playable, CommandHandler, TextListener
{
  private String title = null;
  public boolean centered = false;
  public Widget header;
  public Widget footer;
  private boolean keepAtEnd = false;

  //------------------------------------
  static{ CalraRel.classLoaded("dh"); }
  //------------------------------------

  public final String toString() 
  {
    return "CLASS{34}";
  }

  public final boolean keepsAtEnd()
  {
    return this.keepAtEnd;
  }

  public final boolean isCentered()
  {
    return this.centered;
  }

  public final void handle(GameCommand command)
  {
    super.handle(command);
  }

  public HtmlPage()
  { 
    super(FrameType.STYLE_1);
    
    resetAlignPercentX();
    this.paddingTop = 1;
    this.paddingBottom = 3;
  }

  public HtmlPage(String title) 
  {
    this();
    this.title = title;
  }
  
  public final void readValue(DataInput in) throws IOException 
  {
    // A marker other than 93 or a version other than 0 makes the method return without reading the
    // rest, superclass data included, leaving the fields unchanged.
    byte formatId = in.readByte();
    if (formatId != 93)
      return;

		byte formatVer = in.readByte();
		if (formatVer != 0)
		  return;

		this.keepAtEnd = in.readBool();
		this.header = (Widget) ObjectCodec.readObject(in);
		this.footer = (Widget) ObjectCodec.readObject(in);
		this.centered = in.readBool();
		this.title = in.readString();

    super.readValue(in);
  }

  private void parseHtml(DataInput in)
  {
    try
    {
      TagReader reader = new TagReader();
      while (reader.readFrom(in))
      {
        if (!reader.isText && reader.matchesTagName("title"))
          this.title = in.readUntil('<');
        else if (!reader.isText && reader.matchesTagName("body"))
        {
          if (reader.findValue("width"))
            setAlignPercentX((int)(Float.parseFloat(reader.getCurrentValue()) * 100.0f));
          if (reader.findValue("height"))
            setAlignPercentY((int)(Float.parseFloat(reader.getCurrentValue()) * 100.0f));
          super.applyAttributes(reader);
          super.parseChildren(in, "/body");
          // Parsing stops after the body; anything after "/body" is not read.
          break;
        }
      }
    } 
    catch (Exception exc) 
    {
      // Errors such as a malformed number are logged, keeping whatever was set before them.
      ErrorLog.log(this, exc);
    }
  }

  public final void writeValue(ObjectWriter out) throws IOException 
  {
    // Must match the marker and version checked in readValue.
    out.writeByte(93);
		out.writeByte(0);
		out.writeBoolean(this.keepAtEnd);
		ObjectCodec.writeObject(out, this.header);
		ObjectCodec.writeObject(out, this.footer);
		out.writeBoolean(this.centered);
		out.writeUtf(this.title);
		
    super.writeValue(out);
  }

  public final void loadResource(String name)
  {
    try
    {
      InputStream in = ResourceLoader.openResource("/"+name);
      parseHtml(new StreamDataInput(in));
      // parseHtml logs its own errors, so the stream is closed unless opening it fails.
      in.close();
    }
    catch (Exception exc)
    {
      ErrorLog.log(this, exc, "Имя загружаемого файла: "+name);
    }
  }

  public static void staticClinitSuperClone() {
	CalraRel.classLoaded("dh");  }
public static void staticSuperCleaningRoutine() {
}
}
