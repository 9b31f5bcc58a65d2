/*
 * Runs the game client: it connects to a server, shows a status page or the game view each frame,
 * routes input to widgets and handles commands. The constructor builds the host list, a
 * ProtocolHandler over three codecs and four status pages, registers three routers, then starts
 * RouterFlusher, RouterPoller and its own repaint loop. processFrame takes one NodeState per
 * frame. It picks a page from the connection state and, once the game view has children, sends
 * keys, moves and pointer events to gameView or widgetStack and then paints. handle answers
 * commands from the server and the UI and counts pending requests in busyCount. handle,
 * processFrame and onIoError all lock this instance, so busyCount, startSent and gameView change
 * only under that lock; instance is set in the constructor, before any thread starts.
 */
package Mine.Main;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import calrarel.CalraRel;

import unnamed.Alert;
import unnamed.ByteFlags;
import unnamed.Center;
import unnamed.ChunkCodec;
import unnamed.ColorValue;
import unnamed.GameCommand;
import unnamed.ScriptCommand;
import unnamed.CommandFactory;
import unnamed.CommandHandler;
import unnamed.Coordinate;
import unnamed.Dialog;
import unnamed.Dialogue;
import unnamed.ElementList;
import unnamed.ErrorLog;
import unnamed.EventForwarder;
import unnamed.EventRouter;
import unnamed.EventType;
import unnamed.Fieldset;
import unnamed.FileOps;
import unnamed.Flag;
import unnamed.FpsCounter;
import unnamed.GameCanvas;
import unnamed.Header;
import unnamed.HostManager;
import unnamed.IntValue;
import unnamed.LayoutContext;
import unnamed.MemoryMeter;
import unnamed.NodeState;
import unnamed.PagedView;
import unnamed.Point;
import unnamed.Popup;
import unnamed.ProgressBar;
import unnamed.ProtocolHandler;
import unnamed.RenderContext;
import unnamed.ResourceCache;
import unnamed.RunningLine;
import unnamed.Stopwatch;
import unnamed.StyleTable;
import unnamed.TextInputScreen;
import unnamed.TextValue;
import unnamed.Transform;
import unnamed.UndoHistory;
import unnamed.Widget;
import unnamed.WidgetStack;

/**
 * Implements Runnable for the repaint loop and CommandHandler so that GameCommand.defaultTarget
 * and the render context can send commands to handle.
 */
public final class GameClient implements Runnable, CommandHandler {
   /**
    * Pending-request count. handle lowers it, never below 0, on a final response; RECONNECT and
    * onIoError set it to 0. While it is above 0, processFrame ignores input, the footer Dialog
    * shows busy and retry clicks are skipped.
    */
   public int busyCount;
   /**
    * Starts at 1, so the first frame counts as rotated and lays widgets out. processFrame consumes
    * it and each screen rotation raises it again.
    */
   public static int rotationCount = 1;
   /**
    * True only for the frame that consumed a positive rotationCount; that frame sends LAYOUT to
    * widgetStack and runningLine before painting.
    */
   private boolean rotated = false;
   /**
    * No shown code changes it from true, so every keypad move carries bit 16.
    */
   private boolean keyActive = true;
   /**
    * Its centre follows the NodeState cursor each frame and seeds the Transform given to the
    * render context.
    */
   private Center viewport;
   private LayoutContext style;
   private final RunningLine runningLine;
   private GameView gameView;
   private final WidgetStack widgetStack;
   public static GameClient instance;
   /**
    * Last pointer position, so that drags are sent as deltas: a press at (10,20) and a drag to
    * (15,18) send Point(5,-2), and the next drag starts from (15,18).
    */
   private int pointerX;
   private int pointerY;
   private HostManager connection;
   private EventForwarder clientHandler;
   private FileOps fileUpload;
   public static ResourceCache resourceCache;
   /**
    * Reads and writes the protocol over connection, with the codecs in the order clientHandler,
    * fileUpload, resourceCache.
    */
   private ProtocolHandler router;
   /**
    * Shared by the footer Dialog and status page 2, and clicked from code in processFrame after a
    * failed connection.
    */
   private Header retryButton;
   private final ProgressBar uploadProgress;
   public final GameCanvas device;
   private EventRouter eventRouter;
   // 0: connecting, 1: waiting for the server, 2: connection failed, 3: outdated client
   private MessageScreen[] pages;
   /**
    * 0 to 3 picks a status page from pages; processFrame uses 4 to mean the live game view.
    */
   private int pageIndex;
   private static Vector listeners;
   /**
    * Values kept by action id for STORAGE commands; see handle.
    */
   private final Hashtable storedValues;
   /**
    * Stops USER/START from being sent more than once per connection. It is cleared while
    * disconnected, on final responses and on I/O errors.
    */
   private boolean startSent;
   private final Coordinate camera;
   /**
    * A single instance reused every frame; each command built in processFrame carries it, so its
    * fields must be set before any dispatch.
    */
   private final RenderContext renderContext;
   /**
    * Marked before each repaint; run sleeps for whatever remains of a 70 ms period after that
    * mark.
    */
   private Stopwatch frameTimer;

   public final String toString() {
      return "CLASS{92}";
   }

   /**
    * Works only after the constructor has set instance; before that it throws
    * NullPointerException.
    */
   public static void markViewDirty() {
      instance.gameView.dirty = true;
   }

   public GameClient(GameCanvas device) {
      new MemoryMeter();
      new FpsCounter();
      this.viewport = new Center();
      this.style = new StyleTable();
      this.runningLine = new RunningLine();
      new ColorValue(16777215);
      this.gameView = new GameView();
      this.widgetStack = new WidgetStack(null, this.gameView, null);
      // The "game.server" setting (a socket://host:port address) takes the place of the default
      // hosts and goes before any stored ones.
      String server = System.getProperty("game.server");
      this.connection = new HostManager(server != null ? new String[]{server} :
         new String[]{"socket://server1.example:5005", "socket://server2.example:5005"}
      );
      // The property address also becomes the current address, not just the only list entry.
      if (server != null) {
         this.connection.setAddress(server);
      }
      this.clientHandler = new EventForwarder(this);
      this.fileUpload = new FileOps(EventType.FILES);
      // resourceCache is static and built in the static initializer, so it is already set when
      // this array is built.
      this.router = new ProtocolHandler(this.connection, new ChunkCodec[]{this.clientHandler, this.fileUpload, resourceCache}, false);
      // The click is built from EventType.RECONNECT; handle answers RECONNECT by zeroing busyCount
      // and clearing the connection's failed state.
      this.retryButton = new Header("Повтор", CommandFactory.onClick('g', EventType.COMMAND, EventType.RECONNECT, null));
      new Dialog(null, null, this.retryButton);
      this.uploadProgress = new ProgressBar();
      this.eventRouter = new EventRouter();
      this.pages = new MessageScreen[4];
      this.pageIndex = 0;
      this.storedValues = new Hashtable();
      this.startSent = false;
      this.camera = new Coordinate();
      new Coordinate();
      this.renderContext = new RenderContext();
      new GameCommand();
      new Stopwatch();
      this.frameTimer = new Stopwatch();
      // Pages 0, 1 and 3 call applyStyle; page 2 does not.
      MessageScreen screen = new MessageScreen();
      screen.applyStyle();
      screen.root.appendText("{!Style/logo.png}\n");
      screen.root.appendText("\u041f\u043e\u0436\u0430\u043b\u0443\u0439\u0441\u0442\u0430 \u043f\u043e\u0434\u043e\u0436\u0434\u0438\u0442\u0435.\n");
      screen.root.appendText("\u041f\u043e\u0434\u043a\u043b\u044e\u0447\u0430\u044e\u0441\u044c \u043a \u0441\u0435\u0440\u0432\u0435\u0440\u0443.");
      this.pages[0] = screen;
      screen = new MessageScreen();
      screen.applyStyle();
      screen.root.appendText("{!Style/logo.png}\n");
      screen.root.appendText("\u041e\u0436\u0438\u0434\u0430\u044e \u043e\u0442\u0432\u0435\u0442\u0430 \u0441\u0435\u0440\u0432\u0435\u0440\u0430.\n");
      // A fresh ProgressBar, separate from uploadProgress, shown while the client waits for the
      // server.
      screen.root.addChild(new ProgressBar());
      this.pages[1] = screen;
      screen = new MessageScreen();
      screen.root.appendText("{!Style/logoTWWK.png}\n");
      screen.root.appendText("\u041d\u0435 \u0443\u0441\u0442\u0430\u043d\u043e\u0432\u043b\u0435\u043d\u043e \u0441\u043e\u0435\u0434\u0438\u043d\u0435\u043d\u0438\u0435 \u0441 \u0441\u0435\u0440\u0432\u0435\u0440\u043e\u043c. \u041f\u043e\u0432\u0442\u043e\u0440\u0438\u0442\u044c \u043f\u043e\u043f\u044b\u0442\u043a\u0443 \u0441\u043e\u0435\u0434\u0438\u043d\u0435\u043d\u0438\u044f?\n");
      screen.root.addChild(this.retryButton);
      this.pages[2] = screen;
      screen = new MessageScreen();
      screen.applyStyle();
      screen.root.appendText("{!Style/logo.png}\n");
      screen.root.appendText("\u0412\u0435\u0440\u0441\u0438\u044f \u043a\u043b\u0438\u0435\u043d\u0442\u0430 \u0443\u0441\u0442\u0430\u0440\u0435\u043b\u0430.\n");
      screen.root.appendText("\u0421\u043a\u0430\u0447\u0430\u0439\u0442\u0435 \u043e\u0431\u043d\u043e\u0432\u043b\u0435\u043d\u043d\u0443\u044e \u0432\u0435\u0440\u0441\u0438\u044e \u043a\u043b\u0438\u0435\u043d\u0442\u0430 \u0441 \u0441\u0430\u0439\u0442\u0430");
      screen.root.appendColoredText("game-site.example", 255);
      screen.root.appendText(". \u041a\u0430\u0436\u0434\u0430\u044f \u043d\u043e\u0432\u0430\u044f \u0432\u0435\u0440\u0441\u0438\u044f \u043e\u0431\u043b\u0430\u0434\u0430\u0435\u0442 \u043f\u043e\u0432\u044b\u0448\u0435\u043d\u043d\u043e\u0439 \u0431\u0435\u0437\u043e\u043f\u0430\u0441\u043d\u043e\u0441\u0442\u044c\u044e, \u043f\u0440\u043e\u0438\u0437\u0432\u043e\u0434\u0438\u0437\u0432\u043e\u0434\u0438\u0442\u0435\u043b\u044c\u043d\u043e\u0441\u0442\u044c\u044e \u0438 \u043d\u043e\u0432\u044b\u043c\u0438 \u0432\u043e\u0437\u043c\u043e\u0436\u043d\u043e\u0441\u0442\u044f\u043c\u0438.");
      screen.root.appendText("\u0421 \u0443\u0432\u0430\u0436\u0435\u043d\u0438\u0435\u043c \u0440\u0430\u0437\u0440\u0430\u0431\u043e\u0442\u0447\u0438\u043a\u0438.");
      this.pages[3] = screen;
      this.device = device;
      // These routers get the first chance at every command through eventRouter.dispatch in
      // handle.
      this.eventRouter.register(new Popup(EventType.POPUP));
      this.eventRouter.register(new Alert(EventType.ALERT));
      this.eventRouter.register(this.fileUpload);

      try {
         // The relay becomes both GameCommand.server and GameCommand.root, so commands sent to the
         // server go through it.
         CommandRelay relay = new CommandRelay(this);
         GameCommand.defaultTarget = this;
         GameCommand.server = relay;
         GameCommand.root = relay;
         // Set before the threads start, so that they and the static helpers see a non-null
         // instance.
         instance = this;
         new RouterFlusher(this);
         new RouterPoller(this);
         // Three threads result: RouterFlusher (network send), RouterPoller (network receive) and
         // this repaint loop.
         new Thread(this).start();
      } catch (Exception e) {
         // A failure here is only logged; the constructor still returns, possibly without the
         // threads running.
         ErrorLog.log(this, e, "Ошибка.  C_Main()");
      }
   }

   /**
    * Shifts y up by the height of the widget stack's top widget: y=100 with a 20-pixel top widget
    * places the dialogue at y=80. With no top widget, y is used as given. Errors, such as instance
    * not yet set, are logged.
    */
   public static void addDialogue(Dialogue dialogue, int x, int y) {
      try {
         Widget top = instance.widgetStack.getTop();
         if (top != null) {
            y -= top.getHeight();
         }

         dialogue.x = x;
         dialogue.y = y;
         instance.gameView.addChild(dialogue);
      } catch (Exception e) {
         ErrorLog.log("Mine.Main.C_Main", e, "Ошибка.  AddDialogue()");
      }
   }

   // keeps at most the nine most recently added listeners
   public static void addListener(Fieldset listener) {
      // At nine entries the oldest is dropped before adding, so a tenth call leaves nine.
      if (listeners.size() > 8) {
         listeners.removeElementAt(0);
      }

      listeners.addElement(listener);
   }

   /**
    * The registered routers (popup, alert, file input) get the first chance to handle the command.
    * Only unclaimed commands fall through to the checks below. Results are returned by writing
    * command.label.
    */
   public final void handle(GameCommand command) {
      // Shares the lock with processFrame and onIoError, so commands never interleave with a
      // frame.
      synchronized (this) {
         if (this.eventRouter.dispatch(command)) {
            return;
         }

         try {
            // Returns the old limit and sets a new one only when the param is an IntValue. With
            // limit 10 and param 20, label=10 and the limit becomes 20; a null param only reads.
            // This test comes first, so it wins even when the target is STORAGE.
            if (command.action == EventType.HISTORY_SIZE) {
               command.label = new IntValue(UndoHistory.maxSize);
               if (command.param instanceof IntValue) {
                  UndoHistory.maxSize = ((IntValue)command.param).value;
               }
            } else if (command.target == EventType.STORAGE) {
               command.label = this.storedValues
                  .get(
                     new Integer(command.action)
                  );
               if (command.param != null) {
                  this.storedValues.put(new Integer(command.action), command.param);
               }
            } else if (command.action == EventType.SET_ADDRESS && command.param instanceof TextValue && ((TextValue)command.param).text != null) {
               this.connection.setAddress(((TextValue)command.param).text);
            } else if (command.action == EventType.SET_HOSTS && command.param instanceof ElementList) {
               this.connection.setHostList((ElementList)command.param);
            } else if (command.action == EventType.TEXT_INPUT) {
               // Expects an ElementList of int, int, string, int, int. Any other param throws, and
               // the catch below logs it.
               ElementList args = (ElementList)command.param;
               new TextInputScreen(
                  GameCommand.server, args.getIntValueAt(0), args.getIntValueAt(1), args.getStringValueAt(2), args.getIntValueAt(3), args.getIntValueAt(4)
               );
            } else if (command.action == EventType.CALLBACK) {
               if (command.param instanceof ScriptCommand) {
                  ((ScriptCommand)command.param).handle((ScriptCommand)command.param);
               } else {
                  ErrorLog.log(
                     this,
                     new StringBuffer()
                        .append("\u041d\u0435\u0438\u0437\u0432\u0435\u0441\u043d\u044b\u0439 \u0442\u0438\u043f \u0444\u0443\u043d\u043a\u0446\u0438\u0438 :")
                        .append(ErrorLog.describe(command.param))
                        .toString()
                  );
               }
            } else if (command.target == EventType.CLIENT && command.action == EventType.SYSTEM_INFO) {
               // Nine entries in fixed order. Free memory is scaled by 1/10000, so 2,500,000
               // becomes 250. processFrame sends this list as the START payload.
               ElementList param = new ElementList();
               param.add(new TextValue(GameCanvas.getPlatform()));
               param.add(new TextValue(GameCanvas.getVersion()));
               param.add(new IntValue(this.device.getScreenWidth()));
               param.add(new IntValue(this.device.getScreenHeight()));
               param.add(new TextValue(GameCanvas.getImsi()));
               param.add(new Flag(this.device.hasPointerEvents()));
               param.add(new Flag(this.device.hasPointerMotionEvents()));
               param.add(new IntValue((int)(GameCanvas.getFreeMemory() / 10000L)));
               param.add(new TextValue(GameCanvas.getImei()));
               command.label = param;
            } else if (command.action == EventType.SET_STYLE) {
               if (command.param instanceof LayoutContext) {
                  // Takes effect on the next frame, when processFrame passes style to the canvas.
                  this.style = (LayoutContext)command.param;
               } else {
                  ErrorLog.log(
                     this,
                     new StringBuffer()
                        .append("xcP.iMsgName==S_Constants.MSG_SET_STYLE неверный тип стиля ")
                        .append(ErrorLog.describe(command.param))
                        .toString()
                  );
               }
            } else if (command.action == EventType.RECONNECT) {
               // Lets the next frame try to connect again instead of staying on page 2.
               this.busyCount = 0;
               this.connection.clearFailed();
            } else {
               // A running-line item is queued and still forwarded like any other command.
               if (command.action == EventType.RUNNING_LINE && command.param instanceof Fieldset) {
                  this.runningLine.items.addElement((Fieldset)command.param);
               }

               // Every unclaimed command reaches gameView and then each listener, oldest first.
               this.gameView.handle(command);

               for (int i = 0; i < listeners.size(); i++) {
                  ((Fieldset)listeners.elementAt(i)).handle(command);
               }

               // Falls through to the busy update only for a RESPONSE whose param is not a
               // TextValue, or for ERROR, CLOSED, CANCELLED or DONE. A TextValue RESPONSE and
               // every other action return here.
               if (command.action != EventType.RESPONSE || command.param instanceof TextValue) {
                  if (command.action != EventType.ERROR && command.action != EventType.CLOSED && command.action != EventType.CANCELLED && command.action != EventType.DONE) {
                     return;
                  }
               }

               this.busyCount--;
               // Keeps the counter at 0 when more completions arrive than requests were counted.
               if (this.busyCount < 0) {
                  this.busyCount = 0;
               }

               // Lets processFrame send START again if the view is still empty after this
               // response.
               this.startSent = false;
            }
         } catch (Exception e) {
            ErrorLog.log(this, e, new StringBuffer().append("Ошибка.  Message() msg=").append(command.toString()).toString());
         }
      }
   }

   /**
    * Returns false only on the rotation key; every other path returns true. It holds the same lock
    * as handle.
    */
   public final boolean processFrame(NodeState state) {
      synchronized (this) {
         Widget overlayWidget = null;
         Widget topWidget = null;
         // Header and footer are shown only while connected; otherwise both slots of widgetStack
         // are set to null.
         if (this.connection.isOpen()) {
            topWidget = this.gameView.getHeader();
            overlayWidget = this.gameView.getFooter();
            if (overlayWidget instanceof Dialog) {
               ((Dialog)overlayWidget).busy = this.busyCount > 0;
            }
         }

         this.widgetStack.setTop(topWidget);
         this.widgetStack.setLast(overlayWidget);
         this.viewport.centerX = state.cursorX;
         this.viewport.centerY = state.cursorY;
         // Consumes the pending rotation count, so rotated stays true for exactly one frame.
         if (rotationCount > 0) {
            rotationCount = 0;
            this.rotated = true;
         } else {
            this.rotated = false;
         }

         // key code 3 rotates the screen and skips the rest of the frame
         for (int i = 0; i < state.keyCount; i++) {
            if (state.keys[i] == 3) {
               try {
                  this.device.rotateScreen();
                  // Raising the count makes the next frame rotated, which re-lays widgets out for
                  // the new screen size.
                  rotationCount++;
                  this.gameView.dirty = true;
                  this.device.repaint();
               } catch (Exception e) {
                  ErrorLog.log(this, e, "Ошибка.  ScreenRotation()");
               }

               // Nothing is laid out or painted in this frame; the repaint just requested draws
               // the next one.
               return false;
            }
         }

         this.camera.left = 0;
         this.camera.top = 0;
         this.camera.x = GameCanvas.screenSize.x;
         this.camera.y = GameCanvas.screenSize.y;
         state.canvas.setStyle(this.style);
         this.renderContext.canvas = state.canvas;
         this.renderContext.listener = this;
         this.renderContext.owner = this;
         // A new Transform each frame, so the viewport centre read from this frame's cursor
         // applies.
         this.renderContext.transform = new Transform(this.viewport);
         this.renderContext.width = GameCanvas.screenSize.x;
         this.renderContext.height = GameCanvas.screenSize.y;

         try {
            // Defaults to the game view; the checks below lower it in order: client rejected (3),
            // disconnected (0 or 2), connected with an empty view (1).
            this.pageIndex = 4;
            if (!this.router.acceptsClient()) {
               this.pageIndex = 3;
            } else if (!this.connection.isOpen()) {
               this.startSent = false;
               // While the connection is closed and has not failed, connect is called on every
               // frame.
               if (!this.connection.hasFailed()) {
                  this.pageIndex = 0;
                  this.connection.connect();
               } else {
                  // After a failed connection, a pointer click or a key click retries through the
                  // retry button, but only when no request is pending.
                  // The page is set first, so it stays up when the retry throws.
                  this.pageIndex = 2;
                  if (state.tapped || state.fire) {
                     if (this.busyCount == 0) {
                        this.retryButton
                           .handle(new GameCommand(this.renderContext, EventType.INPUT, EventType.CLICK, EventType.POINTER_CLICK));
                     }
                  }
               }
            } else if (this.gameView.hasNoChildren()) {
               this.pageIndex = 1;
               if (!this.startSent && this.router.isHandshakeDone()) {
                  GameCommand info = new GameCommand(EventType.CLIENT, EventType.SYSTEM_INFO, null);
                  // handle fills info.label in this call; the lock is re-entrant, so calling it
                  // inside this synchronized block is allowed.
                  this.handle(info);
                  GameCommand.server
                     .handle(
                        new GameCommand(
                           EventType.idOf("USER"),
                           EventType.idOf("START"),
                           info.label
                        )
                     );
                  this.startSent = true;
               }
            }
         } catch (Exception e) {
            // pageIndex keeps whatever was set before the failure, so the matching status page
            // still shows.
            ErrorLog.log(this, e, "Ошибка.  Connect()");
         }

         // On a status page only moves are passed on. setupScene replaces all game input and
         // painting for this frame.
         if (this.pageIndex < 4) {
            if (state.moveX != 0 || state.moveY != 0) {
               // Bits: 1 for negative x, 2 for positive x, 4 for negative y, 8 for positive y, 16
               // while keyActive. moveX=-3 and moveY=2 give 1|8|16=25.
               byte direction = 0;
               if (state.moveX < 0) {
                  direction = 1;
               } else if (state.moveX > 0) {
                  direction = 2;
               }

               if (state.moveY < 0) {
                  direction |= 4;
               } else if (state.moveY > 0) {
                  direction |= 8;
               }

               if (this.keyActive) {
                  direction |= 16;
               }

               this.pages[this.pageIndex]
                  .dispatch(
                     new GameCommand(
                        this.renderContext, EventType.INPUT, EventType.MOVE, new ByteFlags(direction)
                     )
                  );
            }

            this.pages[this.pageIndex].setupScene(this.renderContext);
            return true;
         }

         try {
            // While requests are pending, input is dropped but the layout and paint below still
            // run.
            if (this.busyCount == 0) {
               for (int i = 0; i < state.keyCount; i++) {
                  // Codes 0 to 11 become KEY_0 to KEY_11 sent to the top of gameView; other codes
                  // are ignored.
                  switch (state.keys[i]) {
                     case 0:
                        this.gameView
                           .forwardToTop(
                              new GameCommand(this.renderContext, EventType.SCREEN, EventType.KEY_0, null)
                           );
                        break;
                     case 1:
                        this.gameView
                           .forwardToTop(
                              new GameCommand(this.renderContext, EventType.SCREEN, EventType.KEY_1, null)
                           );
                        break;
                     case 2:
                        this.gameView
                           .forwardToTop(
                              new GameCommand(this.renderContext, EventType.SCREEN, EventType.KEY_2, null)
                           );
                        break;
                     case 3:
                        this.gameView
                           .forwardToTop(
                              new GameCommand(this.renderContext, EventType.SCREEN, EventType.KEY_3, null)
                           );
                        break;
                     case 4:
                        this.gameView
                           .forwardToTop(
                              new GameCommand(this.renderContext, EventType.SCREEN, EventType.KEY_4, null)
                           );
                        break;
                     case 5:
                        this.gameView
                           .forwardToTop(
                              new GameCommand(this.renderContext, EventType.SCREEN, EventType.KEY_5, null)
                           );
                        break;
                     case 6:
                        this.gameView
                           .forwardToTop(
                              new GameCommand(this.renderContext, EventType.SCREEN, EventType.KEY_6, null)
                           );
                        break;
                     case 7:
                        this.gameView
                           .forwardToTop(
                              new GameCommand(this.renderContext, EventType.SCREEN, EventType.KEY_7, null)
                           );
                        break;
                     case 8:
                        this.gameView
                           .forwardToTop(
                              new GameCommand(this.renderContext, EventType.SCREEN, EventType.KEY_8, null)
                           );
                        break;
                     case 9:
                        this.gameView
                           .forwardToTop(
                              new GameCommand(this.renderContext, EventType.SCREEN, EventType.KEY_9, null)
                           );
                        break;
                     case 10:
                        this.gameView
                           .forwardToTop(
                              new GameCommand(this.renderContext, EventType.SCREEN, EventType.KEY_10, null)
                           );
                        break;
                     case 11:
                        this.gameView
                           .forwardToTop(
                              new GameCommand(this.renderContext, EventType.SCREEN, EventType.KEY_11, null)
                           );
                        break;
                     default:
                        break;
                  }
               }

               // Soft keys go only to the footer widget, and only while connected.
               if (overlayWidget != null) {
                  if (state.softLeft) {
                     overlayWidget.handle(
                        new GameCommand(this.renderContext, EventType.VIEW, EventType.LEFT_SOFTKEY, null)
                     );
                  }

                  if (state.softRight) {
                     overlayWidget.handle(
                        new GameCommand(this.renderContext, EventType.VIEW, EventType.RIGHT_SOFTKEY, null)
                     );
                  }
               }

               if (state.moveX != 0 || state.moveY != 0) {
                  byte direction = 0;
                  // Any vertical movement sends the widget stack's input to its middle slot.
                  if (state.moveY != 0) {
                     // Vertical movement switches widgetStack's active slot to 1.
                     this.widgetStack.activeSlot = 1;
                  }

                  // With a paged footer, the view gets only the vertical bits plus 16, and the
                  // footer gets only the horizontal bits without 16. moveX=1 and moveY=-1 send 20
                  // to the view and 2 to the footer.
                  if (overlayWidget instanceof PagedView) {
                     // vertical movement goes to the view, horizontal to the paged widget
                     if (state.moveY < 0) {
                        direction = 4;
                     } else if (state.moveY > 0) {
                        direction = 8;
                     }

                     if (direction != 0) {
                        this.gameView
                           .forwardToTop(
                              new GameCommand(
                                 this.renderContext,
                                 EventType.INPUT,
                                 EventType.MOVE,
                                 new ByteFlags((byte)(direction | 16))
                              )
                           );
                     }

                     int horizontal = 0;
                     if (state.moveX < 0) {
                        horizontal = 1;
                     } else if (state.moveX > 0) {
                        horizontal = 2;
                     }

                     if (horizontal != 0) {
                        overlayWidget.handle(
                           new GameCommand(this.renderContext, EventType.INPUT, EventType.MOVE, new ByteFlags((byte)horizontal))
                        );
                     }
                  } else {
                     if (state.moveX < 0) {
                        direction = 1;
                     } else if (state.moveX > 0) {
                        direction = 2;
                     }

                     if (state.moveY < 0) {
                        direction = (byte)(direction | 4);
                     } else if (state.moveY > 0) {
                        direction = (byte)(direction | 8);
                     }

                     if (this.keyActive) {
                        direction = (byte)(direction | 16);
                     }

                     this.gameView
                        .forwardToTop(
                           new GameCommand(
                              this.renderContext, EventType.INPUT, EventType.MOVE, new ByteFlags(direction)
                           )
                        );
                  }

                  // Clears the move so it is not sent again on a later frame.
                  state.moveX = 0;
                  state.moveY = 0;
               }

               if (state.pressPoint != null) {
                  try {
                     // Stored before dispatch, so a drag in the same frame measures its delta from
                     // the press point.
                     this.pointerX = state.pressPoint.x;
                     this.pointerY = state.pressPoint.y;
                     this.widgetStack
                        .handle(
                           new GameCommand(this.renderContext, EventType.INPUT, EventType.PRESS, EventType.POINTER_PRESS)
                        );
                  } catch (Exception e) {
                     ErrorLog.log(this, e, "Ошибка.  PointerPressed()");
                  }
               }

               // Sends the offset from the last pointer position, then stores the new position for
               // the next drag.
               if (state.dragPoint != null) {
                  try {
                     this.widgetStack
                        .handle(
                           new GameCommand(
                              this.renderContext,
                              EventType.INPUT,
                              EventType.MOVE,
                              new Point(state.dragPoint.x - this.pointerX, state.dragPoint.y - this.pointerY)
                           )
                        );
                     this.pointerX = state.dragPoint.x;
                     this.pointerY = state.dragPoint.y;
                  } catch (Exception e) {
                     ErrorLog.log(this, e, "Ошибка.  PointerDragged()");
                  }
               }

               if (state.releasePoint != null) {
                  try {
                     this.widgetStack
                        .handle(
                           new GameCommand(this.renderContext, EventType.INPUT, EventType.RELEASE, null)
                        );
                  } catch (Exception e) {
                     ErrorLog.log(this, e, "Ошибка.  PointerReleased()");
                  }
               }

               // A tap clicks through widgetStack with POINTER_CLICK; the fire key instead clicks
               // the top of gameView with a null param.
               if (state.tapped) {
                  try {
                     this.widgetStack
                        .handle(
                           new GameCommand(this.renderContext, EventType.INPUT, EventType.CLICK, EventType.POINTER_CLICK)
                        );
                  } catch (Exception e) {
                     ErrorLog.log(this, e, "Ошибка.  MSG_CLICK Pointer");
                  }
               }

               if (state.fire) {
                  try {
                     this.gameView
                        .forwardToTop(new GameCommand(this.renderContext, EventType.INPUT, EventType.CLICK, null));
                  } catch (Exception e) {
                     ErrorLog.log(this, e, "Ошибка.  MSG_CLICK Key");
                  }
               }
            }

            try {
               // Order: LAYOUT when rotated, layoutTop, UPDATE, then PAINT. The running line is
               // painted after widgetStack and the upload bar last, so each one draws over the
               // earlier ones.
               if (this.rotated) {
                  this.widgetStack
                     .handle(
                        new GameCommand(this.renderContext, EventType.VIEW, EventType.LAYOUT, null)
                     );
               }

               this.gameView.layoutTop();
               this.widgetStack
                  .handle(new GameCommand(this.renderContext, EventType.INPUT, EventType.UPDATE, null));
               this.widgetStack
                  .handle(
                     new GameCommand(this.renderContext, EventType.SCREEN, EventType.PAINT, state.canvas)
                  );
               if (this.rotated) {
                  this.runningLine
                     .handle(
                        new GameCommand(this.renderContext, EventType.VIEW, EventType.LAYOUT, null)
                     );
               }

               this.runningLine
                  .handle(new GameCommand(this.renderContext, EventType.INPUT, EventType.UPDATE, null));
               this.runningLine
                  .handle(
                     new GameCommand(this.renderContext, EventType.SCREEN, EventType.PAINT, state.canvas)
                  );
               // While a file upload runs, the bar shows the bytes sent so far out of the file
               // length, laid out and painted every frame.
               if (this.fileUpload.isReady()) {
                  this.uploadProgress.animated = false;
                  this.uploadProgress.resetAlignPercentX();
                  this.uploadProgress.label = "Отправляю";
                  this.uploadProgress.maxValue = FileOps.getLength();
                  this.uploadProgress.value = FileOps.getPosition();
                  this.uploadProgress
                     .handle(
                        new GameCommand(this.renderContext, EventType.VIEW, EventType.LAYOUT, null)
                     );
                  this.uploadProgress
                     .handle(
                        new GameCommand(this.renderContext, EventType.SCREEN, EventType.PAINT, state.canvas)
                     );
               }
            } catch (Exception e) {
               // A paint error ends only the paint steps; the frame still returns true.
               ErrorLog.log(this, e, "Ошибка.  Paint()");
            }
         } catch (Exception e) {
            ErrorLog.log(this, e, "Ошибка.  Actions()");
         }

         return true;
      }
   }

   /**
    * Asks for one repaint at once, outside the 70 ms loop, and restarts the frame timer.
    */
   public final void tick() {
      this.frameTimer.mark();
      this.device.repaint();
   }

   /**
    * Called from the network threads, under this instance's lock. It clears the busy state and,
    * unless the view is already waiting, resets it so the handshake can start over.
    */
   public final synchronized void onIoError(IOException e) {
      e.printStackTrace();
      this.busyCount = 0;
      // Emptying the view makes processFrame show page 1 and send START again once the handshake
      // is done.
      if (!this.gameView.hasNoChildren()) {
         this.gameView.clearChildren();
      }

      this.startSent = false;
   }

   /**
    * Aims at one repaint per 70 ms. The sleep is 70 minus the time since the mark, at least 7: 20
    * ms of work sleeps 50, and 68 ms sleeps 7. Errors are logged and the loop goes on.
    */
   public final void run() {
      while (true) {
         try {
            this.frameTimer.mark();
            this.device.repaint();
            int delay = 70 - this.frameTimer.getTimeSinceStart();
            if (delay < 7) {
               delay = 7;
            }

            Thread.sleep(delay);
         } catch (Exception e) {
            ErrorLog.log(this, e, "Ошибка. run()");
         }
      }
   }

   /**
    * Accessor for the network threads in this package.
    */
   static EventForwarder getClientHandler(GameClient client) {
      return client.clientHandler;
   }

   static ProtocolHandler getRouter(GameClient client) {
      return client.router;
   }

   static {
      // Runs when the class loads, so listeners and resourceCache exist before any instance is
      // built.
      staticClinitSuperClone();
   }

   /**
    * addListener and handle both need listeners to be non-null, and the constructor passes
    * resourceCache to the router.
    */
   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("Mine.Main.c");
      GameClient.rotationCount = 1;
      GameClient.resourceCache = new ResourceCache();
      GameClient.listeners = new Vector();
   }

   /**
    * Clears instance and resourceCache; markViewDirty and addDialogue fail until a new instance is
    * built. listeners is left as it is.
    */
   public static void staticSuperCleaningRoutine() {
      GameClient.rotationCount = 0;
      instance = null;
      GameClient.resourceCache = null;
   }
}
