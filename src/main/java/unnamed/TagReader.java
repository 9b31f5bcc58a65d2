/*
 * Reads the next token of markup from the input: either a tag, whose name and attributes go into
 * this attribute set, or a word of text kept in text, with isText telling which. It returns true
 * on success and false, after logging, when the input throws.
 */
package unnamed;

import calrarel.CalraRel;

public final class TagReader extends AttributeSet {
   public String text;
   public boolean isText;

   public final String toString() {
      return this.isText ? "CLASS{77}TXT=" + this.text : "CLASS{77}" + super.toString();
   }

   public final boolean readFrom(DataInput input) {
      try {
         // Loops past tokens whose tag name or text word comes back null instead of returning
         // them.
         while(true) {
            input.skipWhitespace();
            if (input.readChar() == '<') {
               this.isText = false;
               String tagName;
               if ((tagName = input.readWord()) != null) {
                  this.setTagName(new String(tagName));

                  // Each round puts the checked character back and reads a word and a quoted
                  // value; pairs with either part null are dropped.
                  while(input.readChar() != '>') {
                     input.unread();
                     input.skipWhitespace();
                     String name = input.readWord();
                     input.skipWhitespace();
                     String value = input.readQuoted();
                     if (name != null && value != null) {
                        this.addAttribute(name, value);
                     }
                  }

                  return true;
               }
            } else {
               this.isText = true;
               input.unread();
               this.text = input.readWord();
               if (this.text != null) {
                  return true;
               }
            }
         }
      } catch (Exception e) {
         ErrorLog.log(e, "C_TegGet.InputHTML");
         return false;
      }
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("bk");
   }

   public static void staticSuperCleaningRoutine() {
   }

   static {
      staticClinitSuperClone();
   }
}
