/*
 * Draws each frame into an offscreen image sized to the logical, possibly rotated, screen and
 * copies it to the display with the matching transform. Pointer and key callbacks fill
 * pendingInput under its lock; paint swaps it with frameInput, carries the cursor over, clears the
 * new pending state, adds held-key panning and passes frameInput with the painter to
 * GameClient.processFrame. rotation selects one of four quarter turns and decides both how pointer
 * coordinates are mapped and which codes count as arrow keys. While CameraCapture is not idle no
 * frame is drawn, and taps or soft keys only set the capture request.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import Mine.Main.GameClient;
import calrarel.CalraRel;
import calrarel.misc.PublicKeys;

/**
 * Холст, который рисует кадр на экране
 * и собирает ввод с клавиатуры и указателя.
 */
public final class GameCanvas extends Canvas implements PublicKeys {
    static {
        CalraRel.classLoaded("t");
    }

    /**
     * Canvas size when the buffers were last built; paint rebuilds them when getWidth or getHeight
     * differ, and starting at 0 makes the first paint build them.
     */
    private int canvasWidth = 0;
    private int canvasHeight = 0;
    private GameClient gameClient = new GameClient(this);
    /**
     * Frames painted since a direction began being held; reset to 0 on any frame with no pan
     * active.
     */
    private int heldFrames = 0;
    /**
     * Pan direction per axis, -1, 0 or 1, set by direction presses and repeats and cleared by
     * releases; paint adds it to the move each frame.
     */
    private static int panX = 0;
    private static int panY = 0;

    static {
        System.currentTimeMillis();
    }

    private static long frameDelay = 300L;
    /**
     * Logical screen size after rotation, which is also the size of frameImage and the range that
     * pointer coordinates are mapped into.
     */
    public static Point screenSize = new Point(0, 0);
    /**
     * Text lines drawn over every completed frame, one per 15 pixels down from the top, guarded by
     * its own lock.
     */
    private static Vector messages = new Vector();
    /**
     * Set by a press and cleared by a drag, so a release can tell a tap from a drag.
     */
    private boolean pointerHeld = false;
    /**
     * Input gathered from callbacks since the last paint; paint swaps it with frameInput, which
     * then holds the input being processed.
     */
    private NodeState pendingInput = new NodeState();
    private NodeState frameInput = new NodeState();
    /**
     * Offscreen frame the painter draws into; replaced on every resize or rotation.
     */
    private static Image frameImage = null;
    private static Graphics frameGraphics = null;
    private static ClipCanvas painter = new ClipCanvas();
    /**
     * Number of quarter turns, 0 to 3, applied to drawing, pointer mapping and the four arrow
     * codes.
     */
    private static int rotation = 0;
    private static int keyUpCode = -1;
    private static int keyDownCode = -2;
    private static int keyLeftCode = -3;
    private static int keyRightCode = -4;
    /**
     * These alternative codes and the fire digit code lie between '1' and '9', so pressing one of
     * them also records a digit in __keyPressed; only the four arrow codes above are swapped by
     * rotateScreen.
     */
    private static int keyUpAltCode = 50;
    private static int keyDownAltCode = 56;
    private static int keyLeftAltCode = 52;
    private static int keyRightAltCode = 54;
    private static int keyFireDigitCode = 53;
    private static int keyFireCode = -5;
    private static int keyFireEnterCode = 10;
    private static int keySoftLeftCode = -6;
    private static int keySoftRightCode = -7;

    public final String toString() {
        return "CLASS{79}";
    }
    /**
     * Odd rotations swap width and height. Example: a 240 by 320 canvas at rotation 1 gives
     * screenSize 320 by 240, a 320 by 240 image and a cursor at 160, 120.
     */
    private void resizeBuffers() {
        canvasWidth = getWidth();
        canvasHeight = getHeight();
        switch(rotation) {
        case 0:
        case 2:
            screenSize.x = canvasWidth;
            screenSize.y = canvasHeight;
            break;
        case 1:  
        case 3:
            screenSize.x = canvasHeight;
            screenSize.y = canvasWidth;
        }

        // A new image is needed because the old one has the previous size, and the painter must be
        // pointed at its graphics.
        frameImage = Image.createImage(screenSize.x, screenSize.y);
        frameGraphics = frameImage.getGraphics();
        painter.begin(frameGraphics);
        // The centre goes into the frame state, which paint carries over to the next frame.
        synchronized (pendingInput) {
            frameInput.cursorX = screenSize.x / 2;
            frameInput.cursorY = screenSize.y / 2;
        }
        GameClient.rotationCount++;
    }
    public GameCanvas() {
        setFullScreenMode(true);
    }
    public final void paint(Graphics gc) {
        if (gameClient == null)
            return;

        // состояние, собранное вводом, уходит на отрисовку, а сбор начинается заново
        synchronized (pendingInput) {
            NodeState previous = pendingInput;
            pendingInput = frameInput;
            frameInput = previous;
            // The last frame's cursor position carries over into this frame's input. The buffer
            // that input fills next is cleared just below.
            frameInput.cursorX = pendingInput.cursorX;
            frameInput.cursorY = pendingInput.cursorY;
            // Only counts, flags and points are cleared; the keys array keeps old digits, but
            // keyCount 0 leaves them unused.
            pendingInput.moveY = pendingInput.moveX = pendingInput.keyCount = 0;
            pendingInput.tapped = pendingInput.fire = pendingInput.pressed = pendingInput.softRight = pendingInput.softLeft = false;
            pendingInput.dragPoint = pendingInput.releasePoint = pendingInput.pressPoint = null;
        }
        System.currentTimeMillis();
        // While a direction is held, its offset is applied on the first frame, skipped on the
        // second (heldFrames == 1), then applied on every frame after. This gives a short pause
        // before auto-panning starts.
        if (panX == 0 && panY == 0) {
            heldFrames = 0;
        } else {
            if (heldFrames != 1) {
                // A single press caught by its first frame moves two steps: __keyPressed already
                // put -1 into moveX, and this adds pan -1, giving -2.
                frameInput.moveX += panX;
                frameInput.moveY += panY;
            }
            ++heldFrames;
        }
        // Checked after the swap, so a size change recentres the cursor in frameInput for this
        // very frame.
        if (canvasWidth != getWidth() || canvasHeight != getHeight()) {
            resizeBuffers();
        }
        // When a press and a release land in the same frame the release is applied second and
        // wins; a drag point does not move the cursor here.
        if (frameInput.pressPoint != null) {
            frameInput.cursorX = frameInput.pressPoint.x;
            frameInput.cursorY = frameInput.pressPoint.y;
        }
        if (frameInput.releasePoint != null) {
            frameInput.cursorX = frameInput.releasePoint.x;
            frameInput.cursorY = frameInput.releasePoint.y;
        }
        // The painter gets the logical size and becomes this frame's canvas, so the client draws
        // into frameImage.
        painter.setOrigin(screenSize.x, screenSize.y);
        frameInput.canvas = painter;
        // While capture is busy, soft keys clear the capture request and a tap or fire sets it;
        // fire is checked second, so it wins when both come in one frame.
        if (CameraCapture.isIdle()) {
            // When processFrame returns false the display is left untouched, messages included.
            if (!gameClient.processFrame(frameInput))
                return;
            painter.setColor(0xFFFFFF);
            synchronized (messages) {
                for (int i = 0; i < messages.size(); ++i)
                    painter.drawText((String)messages.elementAt(i), 4, i * 15);
            }
            // For odd rotations the image has the canvas height as width and the canvas width as
            // height, so the transform must turn it back to the canvas shape.
            switch(rotation) {
            case 0:
                gc.drawImage(frameImage, 0, 0, 0);
                
                break;
            case 1:
                gc.drawRegion(frameImage, 0, 0, screenSize.x, screenSize.y, 5, 0, 0, 0);
                
                break;
            case 2:
                gc.drawRegion(frameImage, 0, 0, screenSize.x, screenSize.y, 3, 0, 0, 0);
                break;
            case 3:
                gc.drawRegion(frameImage, 0, 0, screenSize.x, screenSize.y, 6, 0, 0, 0);
            }
        } else {
            if (frameInput.softLeft || frameInput.softRight) {
                CameraCapture.setCaptureRequest(false);
            }
            if (frameInput.tapped || frameInput.fire) {
                CameraCapture.setCaptureRequest(true);
            }
        }
    }
    /**
     * Advances one quarter turn, wrapping 3 to 0, and shifts the arrow codes: the old right code
     * now means up, down means right, left means down and up means left; resizeBuffers then
     * rebuilds at the swapped size.
     */
    public final void rotateScreen() {
        int previousUp;

        if (++rotation > 3)
            rotation = 0;
        previousUp = keyUpCode;
        keyUpCode = keyRightCode;
        keyRightCode = keyDownCode;
        keyDownCode = keyLeftCode;
        keyLeftCode = previousUp;
        resizeBuffers();
    }
    /**
     * Maps the canvas point into logical coordinates the same way press and release do. Example at
     * rotation 1 on a 240 by 320 canvas, so screenSize 320 by 240: a touch at 0, 0 maps to 0, 240.
     */
    protected final void pointerDragged(int x, int y) {
        synchronized (pendingInput) {
            switch(rotation) {
            case 0:
                pendingInput.dragPoint = new Point(x, y);
                break;
            case 1:
                pendingInput.dragPoint = new Point(y, screenSize.y - x);
                break;
            case 2:
                pendingInput.dragPoint = new Point(screenSize.x - x, screenSize.y - y);
                break;
            case 3:
                pendingInput.dragPoint = new Point(screenSize.x - y, x);
            }
            // A drag cancels the pending tap; only a later press sets pointerHeld again.
            pointerHeld = false;
        }
    }
    protected final void pointerPressed(int x, int y) {
        synchronized (pendingInput) {
            switch(rotation) {
            case 0:
                pendingInput.pressPoint = new Point(x, y);
                break;
            case 1:
                pendingInput.pressPoint = new Point(y, screenSize.y - x);
                break;
            case 2:
                pendingInput.pressPoint = new Point(screenSize.x - x, screenSize.y - y);
                break;
            case 3:
                pendingInput.pressPoint = new Point(screenSize.x - y, x);
            }
            pointerHeld = true;
        }
        gameClient.tick();
    }
    protected final void pointerReleased(int x, int y) {
        synchronized (pendingInput) {
            switch(rotation) {
            case 0:
                pendingInput.releasePoint = new Point(x, y);
                break;
            case 1:
                pendingInput.releasePoint = new Point(y, screenSize.y - x);
                break;
            case 2:
                pendingInput.releasePoint = new Point(screenSize.x - x, screenSize.y - y);
                break;
            case 3:
                pendingInput.releasePoint = new Point(screenSize.x - y, x);
            }
            // tapped is set only when there was a press and no drag before the release.
            pendingInput.tapped = pointerHeld;
        }
    }
    /**
     * Key events are handed to CalraRel together with this canvas rather than handled here.
     */
    public void keyPressed(int keyCode) {
        CalraRel.globalKeyPressed(this, keyCode);
    }
    public void keyReleased(int keyCode) {
        CalraRel.globalKeyReleased(this, keyCode);
    }
    public void keyRepeated(int keyCode) {
        CalraRel.globalKeyRepeated(this, keyCode);
    }
    
    /**
     * These two return the physical canvas size, not the rotated screenSize.
     */
    public final int getScreenWidth() {
        return getWidth();
    }

    public final int getScreenHeight() {
        return getHeight();
    }

    public static String getPlatform() {
        return System.getProperty("microedition.platform");
    }

    /**
     * Appends each set property as its fixed index, a closing parenthesis, the value and a
     * newline, so gaps in the indices show which keys were unset; returns an empty string when
     * none is set.
     */
    public static String getImsi() {
        String imsi = "";
        String val;
        
        if ((val = System.getProperty("imsi")) != null)
            imsi += "0)" + val + "\n";
        if ((val = System.getProperty("IMSI")) != null)
            imsi += "1)" + val + "\n";
        if ((val = System.getProperty("com.nokia.mid.mobinfo.imsi")) != null)
            imsi += "2)" + val + "\n";
        if ((val = System.getProperty("com.nokia.mid.mobinfo.IMSI")) != null)
            imsi += "3)" + val + "\n";
        if ((val = System.getProperty("com.nokia.mid.imsi")) != null)
            imsi += "4)" + val + "\n";
        if ((val = System.getProperty("com.nokia.mid.IMSI")) != null)
            imsi += "5)" + val + "\n";

        return imsi;
    }

	/**
	 * Same scheme as getImsi over eighteen property keys, indices 0 to 17.
	 */
	public static String getImei() {
        String imei = "";
        String val;
        
        if ((val = System.getProperty("phone.imei")) != null)
            imei += "0)" + val + "\n";
        if ((val = System.getProperty("phone.IMEI")) != null)
            imei += "1)" + val + "\n";
        if ((val = System.getProperty("com.nokia.mid.imei")) != null)
            imei += "2)" + val + "\n";
        if ((val = System.getProperty("com.nokia.mid.IMEI")) != null)
            imei += "3)" + val + "\n";
        if ((val = System.getProperty("com.nokia.imei")) != null)
            imei += "4)" + val + "\n";
        if ((val = System.getProperty("com.nokia.IMEI")) != null)
            imei += "5)" + val + "\n";
        if ((val = System.getProperty("com.sonyericsson.imei")) != null)
            imei += "6)" + val + "\n";
        if ((val = System.getProperty("com.sonyericsson.IMEI")) != null)
            imei += "7)" + val + "\n";
        if ((val = System.getProperty("imei")) != null)
            imei += "8)" + val + "\n";
        if ((val = System.getProperty("IMEI")) != null)
            imei += "9)" + val + "\n";
        if ((val = System.getProperty("com.motorola.imei")) != null)
            imei += "10)" + val + "\n";
        if ((val = System.getProperty("com.motorola.IMEI")) != null)
            imei += "11)" + val + "\n";
        if ((val = System.getProperty("com.samsung.imei")) != null)
            imei += "12)" + val + "\n";
        if ((val = System.getProperty("com.samsung.IMEI")) != null)
            imei += "13)" + val + "\n";
        if ((val = System.getProperty("com.siemens.imei")) != null)
            imei += "14)" + val + "\n";
        if ((val = System.getProperty("com.siemens.IMEI")) != null)
            imei += "15)" + val + "\n";
        if ((val = System.getProperty("com.imei")) != null)
            imei += "16)" + val + "\n";
        if ((val = System.getProperty("com.IMEI")) != null)
            imei += "17)" + val + "\n";

        return imei;
    }

    /**
     * True only when the snapshot encodings property exists and contains jpeg, jpg or png as a
     * substring.
     */
    public static boolean supportsSnapshot() {
        String encodings;
        if ((encodings = System.getProperty("video.snapshot.encodings")) == null)
            return false;
        if (encodings.indexOf("jpeg") >= 0)
            return true;
        if (encodings.indexOf("jpg") >= 0)
            return true;
        if (encodings.indexOf("png") >= 0)
            return true;

        return false;
    }

    /**
     * Any value other than a missing property or the literal false counts as available.
     */
    public static boolean hasFileConnection() {
        final String version = System.getProperty("microedition.io.file.FileConnection.version");
        if (version == null)
            return false;
        if (version.equals("false"))
            return false;

        return true;
    }

    public static String getVersion() {
        return "JME v1.0";
    }

    /**
     * Returns the larger of the Nokia free RAM property and Runtime.totalMemory; a missing, false
     * or unparsable property leaves -1, so totalMemory wins. Example: property 500000 and total
     * 2000000 give 2000000.
     */
    public static long getFreeMemory() {
        long free = -1;

        try {
            String val = System.getProperty("com.nokia.memoryramfree");
            if (val != null && !val.equals("false"))
                free = Long.parseLong(System.getProperty("com.nokia.memoryramfree"));
        } catch(Exception e) {}

        long total;
        if ((total = Runtime.getRuntime().totalMemory()) > free)
            free = total;

        return free;
    }

    /**
     * Resets every static field to its declared value, with new screenSize, messages and painter
     * objects.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("t");
        
        panX = 0;
        panY = 0;
        System.currentTimeMillis();
        frameDelay = 300L;
        screenSize = new Point(0, 0);
        messages = new Vector();
        frameImage = null;
        frameGraphics = null;
        painter = new ClipCanvas();
        rotation = 0;
        keyUpCode = -1;
        keyDownCode = -2;
        keyLeftCode = -3;
        keyRightCode = -4;
        keyUpAltCode = 50;
        keyDownAltCode = 56;
        keyLeftAltCode = 52;
        keyRightAltCode = 54;
        keyFireDigitCode = 53;
        keyFireCode = -5;
        keyFireEnterCode = 10;
        keySoftLeftCode = -6;
        keySoftRightCode = -7;
    }
    
    /**
     * Only the first matching branch runs: a direction sets pan and moves one step at once, or a
     * soft key or fire code sets its flag.
     */
    public void __keyPressed(int keyCode) {
        try {
            synchronized (pendingInput) {
                if (keyCode == keyLeftCode || keyCode == keyLeftAltCode) {
                    panX = -1;
                    --pendingInput.moveX;
                } else if (keyCode == keyRightCode || keyCode == keyRightAltCode) {
                        panX = 1;
                        ++pendingInput.moveX;
                } else if (keyCode == keyUpCode || keyCode == keyUpAltCode) {
                        panY = -1;
                        --pendingInput.moveY;
                } else if (keyCode == keyDownCode || keyCode == keyDownAltCode) {
                        panY = 1;
                        ++pendingInput.moveY;
                } else if (keyCode == keySoftLeftCode) {
                        pendingInput.softLeft = true;
                } else if (keyCode == keySoftRightCode) {
                        pendingInput.softRight = true;
                } else if (keyCode == keyFireCode || keyCode == keyFireEnterCode || keyCode == keyFireDigitCode) {
                    pendingInput.fire = true;
                }
                // за кадр запоминается не больше трёх нажатий цифровых клавиш
                if (pendingInput.keyCount < 3) {
                    // Digits map to their value, '*' to 10 and '#' to 11; paint resets keyCount
                    // each frame.
                    if ('1' <= keyCode && keyCode <= '9') {
                        pendingInput.keys[pendingInput.keyCount] = keyCode - '0';
                        pendingInput.keyCount++;
                    } else if (keyCode == '0') {
                        pendingInput.keys[pendingInput.keyCount] = 0;
                        pendingInput.keyCount++;
                    } else if (keyCode == '*') {
                        pendingInput.keys[pendingInput.keyCount] = 10;
                        pendingInput.keyCount++;
                    } else if (keyCode == '#') {
                        pendingInput.keys[pendingInput.keyCount] = 11;
                        pendingInput.keyCount++;
                    }
                }
            }
        } catch (Exception e) {
            ErrorLog.log(this, e, "Ошибка.  keyPressed()");
        }
    }
    /**
     * Repeats only keep pan set and add no step; steady movement comes from the per-frame pan in
     * paint.
     */
    public void __keyRepeated(int keyCode) {
        try {
            synchronized (pendingInput) {
                if (keyCode == keyLeftCode || keyCode == keyLeftAltCode) {
                    panX = -1;
                } else if (keyCode == keyRightCode || keyCode == keyRightAltCode) {
                    panX = 1;
                } else if (keyCode == keyUpCode || keyCode == keyUpAltCode) {
                    panY = -1;
                } else if (keyCode == keyDownCode || keyCode == keyDownAltCode) {
                    panY = 1;
                }
            }
        } catch (Exception e) {
            ErrorLog.log(this, e, "keyRepeated");
        }
    }
    /**
     * Releasing either horizontal key clears panX even if the other is still held, and likewise
     * for vertical keys; this runs without the pendingInput lock.
     */
    public void __keyReleased(int keyCode) {
        try {
            if (keyCode == keyLeftCode || keyCode == keyLeftAltCode ||
                    keyCode == keyRightCode || keyCode == keyRightAltCode) {
                panX = 0;
            } else if (keyCode == keyUpCode || keyCode == keyUpAltCode ||
                    keyCode == keyDownCode || keyCode == keyDownAltCode) {
                panY = 0;
            }
        } catch (Exception e) {
            ErrorLog.log(this, e, "keyReleased");
        }
    }
	/**
	 * Zeros the numeric statics and drops the frame image and graphics, but keeps screenSize,
	 * messages and painter.
	 */
	public static void staticSuperCleaningRoutine() {
		panX = 0;
		panY = 0;
		frameDelay = 0L;
		frameImage = null;
		frameGraphics = null;
		rotation = 0;
		keyUpCode = 0;
		keyDownCode = 0;
		keyLeftCode = 0;
		keyRightCode = 0;
		keyUpAltCode = 0;
		keyDownAltCode = 0;
		keyLeftAltCode = 0;
		keyRightAltCode = 0;
		keyFireDigitCode = 0;
		keyFireCode = 0;
		keyFireEnterCode = 0;
		keySoftLeftCode = 0;
		keySoftRightCode = 0;
	}

}
