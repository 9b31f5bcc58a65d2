/*
 * Extends a data output stream with a compact integer code, a one-byte-per-character string form
 * and two reference tables, one of font nodes and one of backgrounds. A font or background is
 * recorded with its ref method, which returns a 1-based table index, 0 for null, for the caller to
 * write inline. toByteArray then serialises both tables into a separate byte array, so it must
 * come after every reference has been recorded. The version fixed at construction decides whether
 * tables are produced at all.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Vector;

import calrarel.CalraRel;

public final class ObjectWriter extends DataOutputStream {
   public final byte version;
   public int index = -1;
   private final Vector fontRefs = new Vector();
   private final Vector backgroundRefs = new Vector();

   public final String toString() {
      return "CLASS{30}";
   }

   /**
    * Returns a 1-based index into the font table, with 0 for null; an equal node already in the
    * table reuses its slot.
    */
   public final int writeFontRef(Node node) {
      if (node == null) {
         return 0;
      } else {
         int position;
         if ((position = this.fontRefs.indexOf(node)) >= 0) {
            return position + 1;
         } else {
            this.fontRefs.addElement(node);
            // New entries go at the end, so the size is the new 1-based index: the first distinct
            // node gets 1, the second 2, and a node equal to the first gets 1 again.
            return this.fontRefs.size();
         }
      }
   }

   /**
    * Same scheme as writeFontRef with a table of its own, so font and background indexes count
    * independently.
    */
   public final int writeBackgroundRef(Background background) {
      if (background == null) {
         return 0;
      } else {
         int position;
         if ((position = this.backgroundRefs.indexOf(background)) >= 0) {
            return position + 1;
         } else {
            this.backgroundRefs.addElement(background);
            return this.backgroundRefs.size();
         }
      }
   }

   /**
    * Writes the font table and then the background table, each led by its count. Versions below 17
    * carry no tables and get null.
    */
   public final byte[] toByteArray() throws IOException {
      if (this.version < 17) {
         return null;
      } else {
         ByteArrayOutputStream stream = null;

         byte[] bytes;
         try {
            stream = new ByteArrayOutputStream();
            // The tables go through a fresh writer of the same version, so their counts use the
            // same compact code while this writer's own output stays untouched.
            ObjectWriter writer = new ObjectWriter(stream, this.version);
            writer.writeCompactInt(this.fontRefs.size());
            Enumeration elements = this.fontRefs.elements();

            while(elements.hasMoreElements()) {
               ((Node)elements.nextElement()).write(writer);
            }

            writer.writeCompactInt(this.backgroundRefs.size());
            elements = this.backgroundRefs.elements();

            while(elements.hasMoreElements()) {
               ((Background)elements.nextElement()).writeBackground(writer);
            }

            bytes = stream.toByteArray();
         } catch (Throwable e) {
            // On any failure the stream is closed and the error passed on; errors from closing are
            // only printed.
            if (stream != null) {
               try {
                  stream.close();
               } catch (IOException closeError) {
                  closeError.printStackTrace();
               }
            }

            throw e;
         }

         try {
            stream.close();
            return bytes;
         } catch (IOException closeError) {
            closeError.printStackTrace();
            return bytes;
         }
      }
   }

   public ObjectWriter(OutputStream stream, byte version) {
      super(stream);
      this.version = version;
   }

   /**
    * Writes the character count and then one byte per character; Cyrillic goes as Windows-1251,
    * any other character outside Latin-1 as '?'.
    */
   public final void writeUtf(String text) throws IOException {
      int position;
      if (text != null) {
         this.writeCompactInt(text.length());
         byte[] bytes = text.getBytes("ISO-8859-1");

         // Cyrillic characters are stored as Windows-1251 bytes
         for(position = 0; position < text.length(); ++position) {
            char current;
            switch(current = text.charAt(position)) {
            case 1025:
               bytes[position] = -88;
               continue;
            case 1028:
               bytes[position] = -86;
               continue;
            case 1030:
               bytes[position] = -78;
               continue;
            case 1031:
               bytes[position] = -81;
               continue;
            case 1105:
               bytes[position] = -72;
               continue;
            case 1108:
               bytes[position] = -70;
               continue;
            case 1110:
               bytes[position] = -77;
               continue;
            case 1111:
               bytes[position] = -65;
               continue;
            case 1168:
               bytes[position] = -91;
               continue;
            case 1169:
               bytes[position] = -76;
               continue;
            }

            // Characters 1040 to 1103 map in order onto 192 to 255, so 1041 becomes 193, which
            // Java stores as the signed byte -63.
            if (current >= 1040 && current <= 1103) {
               bytes[position] = (byte)(current - 1040 + 192);
            }
         }

         this.write(bytes);
      } else {
         this.writeCompactInt(0);
      }

   }

   // Small values take one byte, values below 65536 three bytes, the rest five bytes
   public final void writeCompactInt(int value) throws IOException {
      // Examples: 0 gives -128 and 249 gives 121, so a single-byte code never reaches the markers
      // 126 and 127; 300 gives 126 then the short -32468; negative values always take the
      // five-byte form.
      if (value >= 0 && value < 250) {
         this.writeByte(value - 128);
      } else if (value >= 0 && value < 65536) {
         this.writeByte(126);
         this.writeShort(value - 32768);
      } else {
         this.writeByte(127);
         this.writeInt(value);
      }
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("bj");
   }

   public static void staticSuperCleaningRoutine() {
   }

   static {
      staticClinitSuperClone();
   }
}
