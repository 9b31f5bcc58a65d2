package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/** A region of an image, drawn at a point or centred on it; a row of square icons gives each with get(i). */
public class Drawable {
    private final Image image;
    private final int x;
    private final int y;
    private final int width;
    private final int height;

    public Drawable(Image image, int x, int y, int width, int height) {
        this.image = image;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /** The whole image of that name in the jar, a sheet of icons. */
    static Drawable load(String name) {
        try {
            Image image = Image.createImage(name);
            return new Drawable(image, 0, 0, image.getWidth(), image.getHeight());
        } catch (IOException e) {
            return null;
        }
    }

    protected Image getImage() {
        return image;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void paint(Graphics graphics, int x, int y) {
        graphics.drawRegion(getImage(), this.x, this.y, width, height, Sprite.TRANS_NONE, x, y, Graphics.LEFT | Graphics.TOP);
    }

    public final void drawCentered(Graphics graphics, int x, int y) {
        paint(graphics, x - width / 2, y - height / 2);
    }

    /** Icon i of the sheet. */
    public final Drawable get(int i) {
        return new Drawable(getImage(), x + i * height, y, height, height);
    }

    /** The icons' side. */
    public final int getItemSize() {
        return height;
    }

    public final int getCount() {
        return width / height;
    }
}
