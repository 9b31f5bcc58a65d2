/*
 * Scrolls Fieldset messages across the top of the screen one at a time, taken from the items
 * queue. With none showing, the next event takes the first queued message, places it at the right
 * screen edge and starts the timer. Each PAINT then moves it left by one pixel per 30 timer units
 * and drops it once its right edge passes 0. A PAINT with a component draws the bar behind the
 * message and the two arrow images over it.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

//跑马灯的东西
public final class RunningLine implements CommandHandler {
      //一条消息列表....
      public final Vector items = new Vector();
      private Fieldset current = null;
      private Background leftArrow = new TileSprite("!Style/RunningLine/a0.png");
      private Background barImage = new AnimatedImage("!Style/RunningLine/a1.png", 5397095, 1, 1, 2, 3);
      private Background rightArrow = new TileSprite("!Style/RunningLine/a2.png");
      private Stopwatch timer = new Stopwatch();

      static {
          CalraRel.classLoaded("dk");
      }

      public final String toString() {
          return "CLASS{46}";
      }

      public final void handle(GameCommand event) {
          //消息队列
          if (current == null) {
              if (items.isEmpty()) {
                  return;
              }

              current = (Fieldset)items.firstElement();
              items.removeElementAt(0);
              current.x = GameCanvas.screenSize.x;
              current.y = 0;
              timer.mark();
              ++Mine.Main.GameClient.rotationCount;
          } else if (event.action == EventType.LAYOUT) {
              // The message handles LAYOUT with the position set by setPosition(10000, 1000), and
              // the Runnable that setPosition returns is run only after that.
              Runnable runnable = event.setPosition(10000, 1000);
              current.handle(event);
              runnable.run();
          } else {
              if (event.action == EventType.PAINT) {
                  // Example: 600 timer units after mark on a 240-pixel-wide screen puts x at 240 -
                  // 600 / 30 = 220.
                  current.x = GameCanvas.screenSize.x - timer.getTimeSinceStart() / 30;
                  //根据进度了隐藏跑马灯.....
                  if (current.getRight() < 0) {
                      current = null;
                      return;
                  }

                  if (event.component != null) {
                      event.component.canvas.drawTransformed(barImage, new Coordinate(0, 0, GameCanvas.screenSize.x, current.height + 2));
                      current.handle(event);
                      event.component.canvas.drawTransformed(leftArrow, new Coordinate(0, 0, 28, 28));
                      event.component.canvas.drawTransformed(rightArrow, new Coordinate(GameCanvas.screenSize.x - 28, 0, 28, 28));
                      return;
                  }
              }

              // A PAINT without a component falls through to here, so the message is painted
              // without the bar or arrows.
              current.handle(event);
          }
      }

      public static void staticClinitSuperClone() {
          CalraRel.classLoaded("dk");
      }

      public static void staticSuperCleaningRoutine() {}
  }
