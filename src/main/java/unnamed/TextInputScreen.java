/*
 * Puts a system text box on the display stack and reports the entered text, either to a text input
 * callback or as a game command to a command handler with a chosen target and action. The box
 * offers shared OK and cancel commands; both pop it, and only OK notifies. getText hands out the
 * box text with curly braces turned into square ones.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

import calrarel.CalraRel;

public final class TextInputScreen implements CommandListener {
   /**
    * Made once at class load and shared by every screen; commandAction tells them apart by
    * identity.
    */
   private static Command okCommand = null;
   private static Command cancelCommand = null;
   private TextBox textBox = null;
   private TextInputHandler callback;
   private CommandHandler resultListener;
   private int target = EventType.TARGET_DEFAULT;
   private int action = EventType.ACTION_TEXT_ENTERED;

   public final String toString() {
      return "CLASS{82}";
   }

   private TextInputScreen(String text, int maxSize, int constraints) {
      // Text longer than maxSize is cut first, since a TextBox rejects initial text over its
      // maximum size: maxSize 5 turns "abcdefg" into "abcde".
      if (text != null && text.length() > maxSize) {
         text = text.substring(0, maxSize);
      }

      if (text == null) {
         text = "";
      }

      this.textBox = new TextBox("Введите значение", text, maxSize, constraints);
      this.textBox.addCommand(okCommand);
      this.textBox.addCommand(cancelCommand);
      this.textBox.setCommandListener(this);
      DisplayStack.push(this.textBox);
   }

   public TextInputScreen(TextInputHandler callback, String text, int maxSize, int constraints) {
      this(text, maxSize, constraints);
      this.callback = callback;
   }

   public TextInputScreen(CommandHandler resultListener, int target, int action, String text, int maxSize, int constraints) {
      this(text, maxSize, constraints);
      this.resultListener = resultListener;
      this.target = target;
      this.action = action;
   }

   public final void commandAction(Command command, Displayable displayable) {
      // CalraRel gets the first look at every command; when it reports the command as handled, this
      // screen does nothing.
      if (!CalraRel.previewCommandAction(this, command, displayable)) {
         if (command == okCommand) {
            // The box is popped before anyone is notified, so handlers run with the previous
            // screen back on the stack.
            DisplayStack.pop();
            if (this.callback != null) {
               this.callback.onTextEntered(this);
            }

            if (this.resultListener != null) {
               // The entered text reaches the listener wrapped in a GameCommand that carries the target
               // and action given to the constructor.
               this.resultListener.handle(new GameCommand(this.target, this.action, new TextValue(this.getText())));
            }
         } else if (command == cancelCommand) {
            DisplayStack.pop();
         }
      }

   }

   public final String getText() {
      String text = this.textBox.getString();
      // For example "a{b}" comes back as "a[b]".
      text = text.replace('{', '[');
      text = text.replace('}', ']');
      return text;
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("bi");
      okCommand = null;
      cancelCommand = null;
      // Types 4 and 3 are the OK and CANCEL command types of the UI library.
      okCommand = new Command("Ok", 4, 1);
      cancelCommand = new Command("Отмена", 3, 1);
   }

   public static void staticSuperCleaningRoutine() {
      okCommand = null;
      cancelCommand = null;
   }

   static {
      staticClinitSuperClone();
   }
}
