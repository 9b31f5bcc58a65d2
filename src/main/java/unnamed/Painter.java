/*
 * Wraps an LCDUI Graphics for a subclass's paintContent, which begin calls after storing the
 * context. Backgrounds are drawn by their runtime type: style references are resolved through
 * styles, images are centred or tiled nine-slice with border pieces, and colours are filled. Text
 * can have a highlight fill and an underline, and neighbouring runs on one line are joined. Tiled
 * centres are kept in a four-slot most-recently-used image cache. Fonts come from FontMetrics.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public abstract class Painter {

    /**
     * Needed to resolve LayerId backgrounds; while it is null, those backgrounds draw nothing.
     */
    public LayoutContext styles;
    /**
     * Set by begin; every drawing method depends on it, so they work only during or after begin.
     */
    private Graphics graphics;
    /**
     * Cache of rendered tiled centres; index 0 is the most recently used slot.
     */
    private DrawItem[] imageSlots = {new DrawItem(), new DrawItem(), new DrawItem(), new DrawItem()};
    private int underlineX;
    /**
     * -1000 lies far off-screen, so the first underlined run never joins a previous one;
     * highlightY uses the same start value.
     */
    private int underlineY = -1000;
    private int highlightX;
    private int highlightY = -1000;
    /**
     * The value 1 means no highlight; any other value is filled behind the text, so colour 1
     * itself cannot be used as a highlight.
     */
    private int highlightColor = 1;
    private boolean underlined = false;

    public final void begin(Graphics g) {
        this.graphics = g;
        paintContent();
    }

    protected abstract void paintContent();

    /**
     * Anchor 0 is treated by MIDP as top-left.
     */
    public final void drawSprite(ImageBox sprite, int x, int y) {
        graphics.drawImage(sprite.image, x, y, 0);
    }

    public final void drawSpriteAnchored(ImageBox sprite, int x, int y) {
        // (x, y) is the bottom centre of the image.
        graphics.drawImage(sprite.image, x, y, Graphics.BOTTOM | Graphics.HCENTER);
    }

    public final void drawSpriteCopy(ImageBox sprite, int x, int y) {
        graphics.drawImage(sprite.image, x, y, 0);
    }

    public final void drawLine(int x1, int y1, int x2, int y2) {
        graphics.drawLine(x1, y1, x2, y2);
    }

    public final void drawRect(int x, int y, int w, int h) {
        graphics.drawRect(x, y, w, h);
    }

    /**
     * Draws at (left, top) with the size (x, y). The translation is undone afterwards; if it were
     * not, every later call would be offset.
     */
    public final void drawTransformed(Background bg, Coordinate transform) {
        graphics.translate(transform.left, transform.top);
        drawBackground(bg, transform.x, transform.y);
        graphics.translate(-transform.left, -transform.top);
    }

    public final void drawPlaced(Background bg, Widget placed) {
        graphics.translate(placed.x, placed.y);
        drawBackground(bg, placed.getWidth(), placed.getHeight());
        graphics.translate(-placed.x, -placed.y);
    }

    /**
     * Draws at the current origin, so the caller must already have translated to the item's
     * position.
     */
    public final void drawAtOrigin(Background bg, Widget item) {
        drawBackground(bg, item.getWidth(), item.getHeight());
    }

    /**
     * Draws into the box from (0,0) to (targetWidth,targetHeight) at the current origin; a null
     * background draws nothing.
     */
    private void drawBackground(Background bg, int targetWidth, int targetHeight) {
        if (bg == null) {
            return;
        }

        if (bg instanceof LayerId) {
            if (styles == null) {
                return;
            }
            // The resolved style background then goes through the type checks below, so it may be
            // of any handled type.
            bg = styles.getBackground(((LayerId) bg).styleIndex);
        }

        if (bg instanceof TileSprite) {
            String imageName = ((TileSprite) bg).name;
            ImageBox wrapper = Mine.Main.GameClient.resourceCache.loadImage(imageName);
            if (wrapper == null) {
                return;
            }

            Image img = wrapper.image;
            if (img == null) {
                return;
            }

            if (!(bg instanceof AnimatedImage)) {
                // A plain TileSprite is drawn once, centred in the box, without scaling or tiling.
                graphics.drawImage(img, targetWidth / 2, targetHeight / 2, Graphics.HCENTER | Graphics.VCENTER);
                return;
            }

            // border sizes of the source image: left, right, top, bottom
            int leftBorder = ((AnimatedImage) bg).leftBorder;
            int rightBorder = ((AnimatedImage) bg).rightBorder;
            int topBorder = ((AnimatedImage) bg).topBorder;
            int bottomBorder = ((AnimatedImage) bg).bottomBorder;

            int borderWidth = leftBorder + rightBorder;
            int borderHeight = topBorder + bottomBorder;
            // The drawn size is never smaller than the two borders together.
            int totalWidth = targetWidth < borderWidth ? borderWidth : targetWidth;
            int totalHeight = targetHeight < borderHeight ? borderHeight : targetHeight;
            // The centre tile is whatever lies between the borders; if it is empty or negative
            // there is nothing to tile, so nothing is drawn.
            int centerW = img.getWidth() - borderWidth;
            int centerH = img.getHeight() - borderHeight;
            if (centerW <= 0 || centerH <= 0) {
                return;
            }

            boolean clipX = false;
            boolean clipY = false;
            // Example: a 30-pixel-wide image with 10-pixel borders has centerW 10. For a target of
            // 45, remainderX is (45-20)%10=5, hStart is 20, clipX is true and lastTileX is 25. The
            // tiles go at 20 and a 5-pixel strip at 30, with the right border at 35.
            int remainderX = (totalWidth - borderWidth) % centerW;
            int remainderY = (totalHeight - borderHeight) % centerH;
            int hStart;
            int vStart;
            // hStart is the width of the top-left corner piece. It takes in the first full centre
            // tile, or only the remainder when the target is narrower than borders plus one tile;
            // a target of 25 in the example gives hStart 15.
            if (totalWidth >= borderWidth + centerW) {
                hStart = leftBorder + centerW;
                if (totalWidth > borderWidth + centerW) {
                    clipX = true;
                }
            } else {
                hStart = leftBorder + remainderX;
            }

            if (totalHeight >= borderHeight + centerH) {
                vStart = topBorder + centerH;
                if (totalHeight > borderHeight + centerH) {
                    clipY = true;
                }
            } else {
                vStart = topBorder + remainderY;
            }

            // Each corner piece is drawn at its place with no transform and top-left anchoring;
            // the top-left piece already holds the first row and column of tiles.
            graphics.drawRegion(img, 0, 0, hStart, vStart, 0, 0, 0, 0);
            graphics.drawRegion(img, 0, topBorder + centerH, hStart, bottomBorder, 0, 0, totalHeight - bottomBorder, 0);
            graphics.drawRegion(img, leftBorder + centerW, 0, rightBorder, vStart, 0, totalWidth - rightBorder, 0, 0);
            graphics.drawRegion(img, leftBorder + centerW, topBorder + centerH, rightBorder, bottomBorder, 0, totalWidth - rightBorder, totalHeight - bottomBorder, 0);

            // The last x at which a whole tile still fits before the right border.
            int lastTileX = totalWidth - rightBorder - centerW;
            int lastTileY = totalHeight - bottomBorder - centerH;
            int fillX = hStart;
            // The top and bottom edge strips are tiled across the width, with a partial strip
            // after the loop.
            while (fillX <= lastTileX) {
                graphics.drawRegion(img, leftBorder, 0, centerW, vStart, 0, fillX, 0, 0);
                graphics.drawRegion(img, leftBorder, topBorder + centerH, centerW, bottomBorder, 0, fillX, totalHeight - bottomBorder, 0);
                fillX += centerW;
            }
            if (clipX && (remainderX != 0)) {
                graphics.drawRegion(img, leftBorder, 0, remainderX, vStart, 0, fillX, 0, 0);
                graphics.drawRegion(img, leftBorder, topBorder + centerH, remainderX, bottomBorder, 0, fillX, totalHeight - bottomBorder, 0);
            }

            // The left and right edge strips are tiled down the height.
            int fillY = vStart;
            while (fillY <= lastTileY) {
                graphics.drawRegion(img, 0, topBorder, hStart, centerH, 0, 0, fillY, 0);
                graphics.drawRegion(img, leftBorder + centerW, topBorder, rightBorder, centerH, 0, totalWidth - rightBorder, fillY, 0);
                fillY += centerH;
            }
            if (clipY && (remainderY != 0)) {
                graphics.drawRegion(img, 0, topBorder, hStart, remainderY, 0, 0, fillY, 0);
                graphics.drawRegion(img, leftBorder + centerW, topBorder, rightBorder, remainderY, 0, totalWidth - rightBorder, fillY, 0);
            }

            // If clipX or clipY is false, the interior is zero wide or zero high, because the
            // corner pieces already reach the far borders, so there is nothing left to fill.
            if (!clipX || !clipY) {
                return;
            }
            // the tiled center is rendered once into a cached image, most recently used slot first
            int cacheW = (totalWidth - hStart) - rightBorder;
            int cacheH = (totalHeight - vStart) - bottomBorder;
            DrawItem slot = null;
            int slotId = 0;
            // On a hit, the slot moves to index 0 and the slots before it each shift down one
            // place.
            while (slotId < imageSlots.length) {
                if ((imageSlots[slotId].imageName != null) && imageSlots[slotId].imageName.equals(imageName)) {
                    slot = imageSlots[slotId];
                    for (int k = slotId; k > 0; k--) {
                        imageSlots[k] = imageSlots[(k - 1)];
                    }
                    imageSlots[0] = slot;
                    break;
                }
                slotId += 1;
            }
            // On a miss, the least recently used last slot is taken, moved to the front and its
            // name cleared, which forces a redraw.
            if (slotId == imageSlots.length) {
                slot = imageSlots[(imageSlots.length - 1)];
                for (int k = (imageSlots.length - 1); k > 0; k--) {
                    imageSlots[k] = imageSlots[(k - 1)];
                }
                slot.imageName = null;
                imageSlots[0] = slot;
            }
            // The tiles are drawn again only for a new slot or one whose cached image is too
            // small; a larger cached image is reused, and only its top-left cacheW by cacheH part
            // is drawn.
            if (slot.imageName == null || slot.width < cacheW || slot.height < cacheH) {
                slot.imageName = imageName;
                slot.graphics = null;
                slot.image = null;
                slot.image = Image.createImage(cacheW, cacheH);
                slot.graphics = slot.image.getGraphics();
                slot.width = cacheW;
                slot.height = cacheH;

                int rowY;
                // After the loop, rowY is the first row past lastTileY, which is where the partial
                // bottom row below goes.
                for (rowY = vStart; rowY <= lastTileY; rowY += centerH) {
                    int k;
                    for (k = hStart; k <= lastTileX; k += centerW) {
                        slot.graphics.drawRegion(img, leftBorder, topBorder, centerW, centerH, 0, k - hStart, rowY - vStart, 0);
                    }
                    if (clipX && (remainderX != 0)) {
                        slot.graphics.drawRegion(img, leftBorder, topBorder, remainderX, centerH, 0, k - hStart, rowY - vStart, 0);
                    }
                }
                if (clipY && (remainderY != 0)) {
                    int k;
                    for (k = hStart; k <= lastTileX; k += centerW) {
                        slot.graphics.drawRegion(img, leftBorder, topBorder, centerW, remainderY, 0, k - hStart, rowY - vStart, 0);
                    }
                    if (clipX && (remainderX != 0)) {
                        slot.graphics.drawRegion(img, leftBorder, topBorder, remainderX, remainderY, 0, k - hStart, rowY - vStart, 0);
                    }
                }
            }
            graphics.drawRegion(slot.image, 0, 0, cacheW, cacheH, 0, hStart, vStart, 0);
            return;
        }

        // The outline comes after the fill, and drawRect covers width+1 by height+1 pixels, so it
        // reaches one pixel past the fill on the right and bottom; the previous colour is
        // restored.
        if (bg instanceof IntPair) {
            IntPair framed = (IntPair) bg;
            int savedColor = graphics.getColor();
            graphics.setColor(framed.fillColor);
            graphics.fillRect(0, 0, targetWidth, targetHeight);
            graphics.setColor(framed.outlineColor);
            graphics.drawRect(0, 0, targetWidth, targetHeight);
            graphics.setColor(savedColor);
            return;
        }

        if (bg instanceof ColorValue) {
            int savedColor = graphics.getColor();
            graphics.setColor(((ColorValue) bg).color);
            graphics.fillRect(0, 0, targetWidth, targetHeight);
            graphics.setColor(savedColor);
        }
    }

    /**
     * A highlight on the same y that starts within 5 pixels after the previous run's end is filled
     * from that end, so joined runs show no gap. For example, a run that ended at 50 followed by
     * one at 53 is filled from 50.
     */
    public final void drawText(String text, int x, int y) {
        if (highlightColor != 1) {
            int savedColor = graphics.getColor();
            graphics.setColor(this.highlightColor);
            int textW = graphics.getFont().stringWidth(text);
            int textH = graphics.getFont().getHeight();
            if (y != this.highlightY || highlightX > x || x > (highlightX + 5)) {
                // The fill is three pixels taller than the font, so it also covers the underline
                // drawn one pixel below the text height.
                graphics.fillRect(x, y, textW, textH + 3);
            } else {
                graphics.fillRect(highlightX, this.highlightY, (textW + x) - highlightX, textH + 3);
            }
            this.highlightX = x + textW;
            this.highlightY = y;
            graphics.setColor(savedColor);
        }
        graphics.drawString(text, x, y, 0);
        if (this.underlined) {
            int textW = graphics.getFont().stringWidth(text);
            int y2 = y + graphics.getFont().getHeight() + 1;
            // The underline follows the same joining rule as the highlight, and ends one pixel
            // before x+textW.
            if (y2 != this.underlineY || this.underlineX > x || x > (this.underlineX + 5)) {
                graphics.drawLine(x, y2, (x + textW) - 1, y2);
            } else {
                graphics.drawLine(this.underlineX, this.underlineY, (x + textW) - 1, y2);
            }
            this.underlineX = x + textW;
            this.underlineY = y2;
            return;
        }
        // Resetting this stops a later underlined run from joining across text that was not
        // underlined.
        this.underlineY = -1000;
    }

    public final void fillRect(int x, int y, int w, int h) {
        graphics.fillRect(x, y, w, h);
    }

    public final void fillTriangle(int x1, int y1, int x2, int y2, int x3, int y3) {
        graphics.fillTriangle(x1, y1, x2, y2, x3, y3);
    }

    public final void setClip(int x, int y, int w, int h) {
        graphics.setClip(x, y, w, h);
    }

    public final int getClipHeight() {
        return graphics.getClipHeight();
    }

    public final int getClipWidth() {
        return graphics.getClipWidth();
    }

    public final int getClipX() {
        return graphics.getClipX();
    }

    public final int getClipY() {
        return graphics.getClipY();
    }

    public final void translate(int x, int y) {
        graphics.translate(x, y);
    }

    public final int getTranslateX() {
        return graphics.getTranslateX();
    }

    public final int getTranslateY() {
        return graphics.getTranslateY();
    }

    public void setColor(int color) {
        graphics.setColor(color);
    }

    /**
     * Size codes 0, 1 and 2 map to small, medium and large; any other code keeps 0, which MIDP
     * defines as SIZE_MEDIUM. The face is always the system face.
     */
    private static Font createFont(FontMetrics desc) {
        int fontSize = 0;
        switch (desc.size) {
            case 0:
                fontSize = Font.SIZE_SMALL;
                break;
            case 1:
                fontSize = Font.SIZE_MEDIUM;
                break;
            case 2:
                fontSize = Font.SIZE_LARGE;
                break;
        }
        int fontStyle = 0;
        if (desc.bold > 0) {
            fontStyle |= Font.STYLE_BOLD;
        }
        if (desc.italic > 0) {
            fontStyle |= Font.STYLE_ITALIC;
        }
        return Font.getFont(Font.FACE_SYSTEM, fontStyle, fontSize);
    }

    /**
     * Sets the colour, font, highlight and underline used by the drawText calls that follow.
     */
    public final void applyTextStyle(FontMetrics style) {
        this.highlightColor = style.colorBackground;
        this.underlined = style.underline > 0;
        graphics.setFont(createFont(style));
        graphics.setColor(style.colorText);
    }

    public static int stringWidth(FontMetrics metrics, String text) {
        return createFont(metrics).stringWidth(text);
    }

    /**
     * The two extra pixels cover the underline drawn at height+1 below y.
     */
    public static int fontHeight(FontMetrics desc) {
        int height = createFont(desc).getHeight();
        if (desc.underline > 0) {
            return height + 2;
        }
        return height;
    }

    /**
     * Uses the current font, so applyTextStyle must come first. It shortens len until the prefix
     * is narrower than maxWidth minus the width of "...", then keeps len-1 characters; if the
     * first 6 characters are that prefix, the result is the first 5 plus "...". When len drops
     * below 2 the result is "..." alone.
     */
    protected final String fitText(String text, int maxWidth) {
        Font font = graphics.getFont();
        if (font.stringWidth(text) <= maxWidth) {
            return text;
        }
        int allowed = maxWidth - font.stringWidth("...");
        int len = text.length();
        while (true) {
            if ((len <= 0) || (font.substringWidth(text, 0, len) < allowed)) {
                if (len < 2) {
                    return "...";
                }
                return text.substring(0, len - 1) + "...";
            }
            len -= 1;
        }
    }

    public static void staticClinitSuperClone() {
        calrarel.CalraRel.classLoaded("ev");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        calrarel.CalraRel.classLoaded("ev");
    }

    public String toString() {
        return "CLASS{98}";
    }
}
