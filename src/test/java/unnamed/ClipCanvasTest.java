package unnamed;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Graphics;

import org.junit.Test;

public class ClipCanvasTest {
    /** Keeps the clip it is given. */
    static final class ClipGraphics extends Graphics {
        int x, y, width, height;

        public void setClip(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
        }

        public int getClipX() {
            return x;
        }

        public int getClipY() {
            return y;
        }

        public int getClipWidth() {
            return width;
        }

        public int getClipHeight() {
            return height;
        }
    }

    @Test
    public void pushedClipIsTheOverlapOfTheSavedClipAndTheNewRectangle() {
        ClipCanvas canvas = new ClipCanvas();
        ClipGraphics graphics = new ClipGraphics();
        canvas.begin(graphics);
        canvas.setClip(10, 10, 100, 100);

        canvas.pushClip(30, 40, 20, 20);
        assertEquals(30, graphics.x);
        assertEquals(40, graphics.y);
        assertEquals(20, graphics.width);
        assertEquals(20, graphics.height);
        canvas.pushClip(0, 0, 50, 50);
        assertEquals(30, graphics.x);
        assertEquals(20, graphics.width);
        assertEquals(10, graphics.height);
        canvas.popClip();
        canvas.popClip();
        assertEquals(100, graphics.width);
    }
}
