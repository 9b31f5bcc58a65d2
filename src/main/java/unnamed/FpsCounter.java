package unnamed;

import calrarel.CalraRel;

public final class FpsCounter extends AlignedWidget implements CommandListener2 {
   private float smoothedTime = 40.0F;
   private float displayedTime = 40.0F;
   private Stopwatch frameTimer = new Stopwatch();
   private Stopwatch frameHistory = new Stopwatch();

   public final String toString() {
      return "CLASS{52}";
   }

   public final void handle(Command2 command) {
      if (command.action == EventType.PAINT && command.param instanceof ClipCanvas) {
         ClipCanvas canvas = (ClipCanvas)command.param;
         FpsCounter self = this;

         try {
            canvas.setColor(16777215);
            canvas.fillRect(self.x, self.y, self.width, self.height);
            canvas.setColor(11184810);
            canvas.drawRect(self.x, self.y, self.width, self.height);
            canvas.setColor(0);
            // A 50/50 exponential average of 1000 divided by the frame time, i.e. frames per
            // second; the +1 avoids dividing by zero, and at 40 ms the value is about 24.4.
            self.smoothedTime = self.smoothedTime * 0.5F + 1000.0F / (self.frameTimer.getTimeSinceStart() + 1) * 0.5F;
            // the shown value is refreshed at most every 500 ms
            if (self.frameHistory.getTimeSinceStart() > 500) {
               self.displayedTime = self.smoothedTime;
               self.frameHistory.mark();
            }

            canvas.drawText(" " + Float.toString(self.displayedTime), self.x + 1, self.y, self.width);
            // The timer is restarted after drawing, so each frame time spans from one paint to the
            // next.
            self.frameTimer.mark();
         } catch (Exception e) {
            ErrorLog.log(self, e);
         }
      } else if (command.action == EventType.LAYOUT && command.component != null) {
         // Layout makes the counter as wide as the screen, overriding the initial 90.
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
