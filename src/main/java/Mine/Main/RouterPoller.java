/*
 * Runs a background thread, started by its own constructor, that sleeps about 70 ms, then has the
 * GameClient's router receive, and repeats forever. An IOException goes to owner.onIoError, which
 * resets the busy count and the view; an interrupted sleep is only logged.
 */
package Mine.Main;

import java.io.IOException;

import calrarel.CalraRel;

import unnamed.ErrorLog;

final class RouterPoller implements Runnable {
   private final GameClient owner;

   public RouterPoller(GameClient owner) {
      this.owner = owner;
      new Thread(this).start();
   }

   public final void run() {
      while (true) {
         try {
            Thread.sleep(70L);
         } catch (Exception e) {
            ErrorLog.log(this, e, "Ошибка. Пометка класса:");
         }

         try {
            GameClient.getRouter(this.owner).receive();
         } catch (IOException e) {
            this.owner.onIoError(e);
         }
      }
   }

   static {
      staticClinitSuperClone();
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("Mine.Main.d");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
