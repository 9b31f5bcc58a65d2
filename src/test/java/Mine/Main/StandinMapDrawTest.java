package Mine.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Image;

import org.junit.Test;

import standin.GameServer;
import unnamed.GameCanvas;

public class StandinMapDrawTest {
    static final String PAGE = "ROOT.ADD_DIALOGUE <body><include src=\"!Map/demo.map\"></include></body>";

    /** The colour of a placeholder image of the jar. */
    static int colour(String name) throws Exception {
        int[] rgb = new int[1];
        Image.createImage(name).getRGB(rgb, 0, 1, 0, 0, 1, 1);
        return rgb[0];
    }

    /** The canvas as last drawn, a pixel an int, row after row. */
    static int[] canvas(int[] size) throws Exception {
        Field field = GameCanvas.class.getDeclaredField("frameImage");
        field.setAccessible(true);
        Image frame = (Image) field.get(null);
        size[0] = frame.getWidth();
        size[1] = frame.getHeight();
        int[] rgb = new int[size[0] * size[1]];
        frame.getRGB(rgb, 0, size[0], 0, 0, size[0], size[1]);
        return rgb;
    }

    /** Where the cursor's cell is drawn: the bottom centre of its frame ("Map/bXX.png"), or null. */
    static int[] cursorCell() throws Exception {
        int[] size = new int[2];
        int[] rgb = canvas(size);
        int framed = colour("/Map/bXX.png");
        int left = size[0];
        int right = -1;
        int bottom = -1;
        for (int i = 0; i < rgb.length; i++) {
            if (rgb[i] == framed) {
                left = Math.min(left, i % size[0]);
                right = Math.max(right, i % size[0]);
                bottom = Math.max(bottom, i / size[0]);
            }
        }
        return right < 0 ? null : new int[] {(left + right + 1) / 2, bottom + 1};
    }

    static int[] waitForCursorCell() throws Exception {
        final int[][] cell = new int[1][];
        Phone.waitFor(new Phone.Condition() {
            public boolean holds() throws Exception {
                return (cell[0] = cursorCell()) != null;
            }
        });
        return cell[0];
    }

    @Test
    public void cellsAreDrawnSixteenPixelsAColumnAndARowWithTheCursorCellFramed() throws Exception {
        GameServer server = Phone.serve();
        server.send(PAGE);
        int[] cell = waitForCursorCell();
        int ground = colour("/Map/b1.png");
        int[] size = new int[2];
        int[] rgb = canvas(size);
        // The map's cells lie where (column + 2 row) % 4 == 0; the cursor starts on (12, 12).
        // Cell (14, 11): its tile's bottom centre is 32 px right and 16 px up.
        assertEquals(ground, rgb[(cell[1] - 16 - 12) * size[0] + cell[0] + 32]);
        // (14, 12) holds no cell: nothing is drawn 32 px right.
        assertFalse(ground == rgb[(cell[1] - 12) * size[0] + cell[0] + 32]);
    }
}
