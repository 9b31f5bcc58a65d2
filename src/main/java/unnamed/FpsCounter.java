/*
 * Paints a frames-per-second readout in a small white box with a grey border whenever it receives
 * a paint command, estimating the rate from the time between successive paints. Layout commands
 * only take over the width of the command's component.
 */
package unnamed;

import calrarel.CalraRel;

public final class FpsCounter extends AlignedWidget implements CommandHandler {
   /**
    * Both start at 40 so the first frames show a rate instead of zero.
    */
   private float smoothedFps = 40.0F;
   private float shownFps = 40.0F;
   private Stopwatch frameTimer = new Stopwatch();
   private Stopwatch refreshTimer = new Stopwatch();

   public final String toString() {
      return "CLASS{52}";
   }

   public final void handle(GameCommand command) {
      if (command.action == EventType.PAINT && command.param instanceof ClipCanvas) {
         ClipCanvas canvas = (ClipCanvas)command.param;

         try {
            canvas.setColor(16777215);
            canvas.fillRect(this.x, this.y, this.width, this.height);
            canvas.setColor(11184810);
            canvas.drawRect(this.x, this.y, this.width, this.height);
            canvas.setColor(0);
            // Each paint averages the old estimate with 1000 / (ms since the last paint + 1): from
            // 40 with a 19 ms gap it becomes 20 + 25 = 45, and the + 1 keeps a zero gap from
            // dividing by zero.
            this.smoothedFps = this.smoothedFps * 0.5F + 1000.0F / (this.frameTimer.getTimeSinceStart() + 1) * 0.5F;
            // the shown value is refreshed at most every 500 ms
            if (this.refreshTimer.getTimeSinceStart() > 500) {
               this.shownFps = this.smoothedFps;
               this.refreshTimer.mark();
            }

            canvas.drawText(" " + Float.toString(this.shownFps), this.x + 1, this.y, this.width);
            this.frameTimer.mark();
         } catch (Exception e) {
            ErrorLog.log(this, e);
         }
      } else if (command.action == EventType.LAYOUT && command.component != null) {
         this.width = command.component.width;
      }

   }

   public FpsCounter(Node node) {
      super(node);
      this.width = 90;
      this.height = ClipCanvas.lineHeight(node);
   }

   public FpsCounter() {
      this(FrameType.STYLE_1);
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("bs");
   }

   public static void staticSuperCleaningRoutine() {
   }

   static {
      staticClinitSuperClone();
   }
}
