/*
 * Wraps an LCDUI Image and copies its width and height into the inherited x and y. The image comes
 * from a named resource, from PNG bytes in a stream, or from a scaled copy of byte data. A kind
 * byte travels with it. On PAINT it draws itself as a sprite on a ClipCanvas, or draws the text
 * "image" when it has no image. The tag and text hooks do nothing.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import calrarel.CalraRel;

public final class ImageBox extends Point implements Timed, Tagged, CommandHandler, TextListener {
	Image image;
	private byte kind = 0;
	private byte[] bytes;// the PNG bytes readValue took, which writeValue gives back

	static {
		CalraRel.classLoaded("ag");
	}
	
	public final String toString () {
		return "CLASS{84}";
	}

	public final void setKind(byte value) {
		this.kind = value;
	}
	
	public final byte getKind() {
		return this.kind;
	}
	
	public final long getMemorySize() {
		// Estimates 4 bytes per pixel; a 10x20 image gives 800. The cast to long comes before the
		// shift.
		return (long) getImageWidth() * getImageHeight() << 2;
	}

	public ImageBox () {		
	}
	
	public ImageBox (String name) {
		this.loadResource(name);
	}

	private int getImageHeight() {
		if (image!=null) return image.getHeight();
		return 0;
	}

	private int getImageWidth() {
		if (image!=null) return image.getWidth();
		return 0;
	}

	/**
	 * x and y hold the image's width and height, not a position; null resets both to 0.
	 */
	private void setImage(Image image) {
		if (image!=null) {
			this.image = image;
			this.x = image.getWidth();
			this.y = image.getHeight();
		} else {
			this.image = null;
			this.x = 0;
			this.y = 0;
		}
	}
		
	public final void readValue(DataInput in) {
		// Stream layout: a signed kind byte, an int length, then that many bytes, which writeValue
		// writes back in the same order.
		this.kind = in.readSignedByte();
		int length = in.readIntValue();
		// A length of 0 or less changes nothing beyond kind, so any earlier image and bytes are
		// kept.
		if (length>0) {
			Image image = null;
			try {
				byte[] bytes = new byte[length];
				in.readInto(bytes, 0, length);
				// The bytes are kept before decoding, so data that fails to decode is still
				// written back; the image then becomes null.
				this.bytes = bytes;
				image = Image.createImage(bytes, 0, bytes.length);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			setImage(image);
		}
	}

	public final void writeValue(ObjectWriter out) throws IOException {
		out.writeByte(this.kind);
		out.writeInt(bytes == null ? 0 : bytes.length);//an image not read from a stream has no PNG bytes and is written empty
		if (bytes != null) out.write(bytes);
	}

	public final void parseChildren(DataInput in, String name) {
	}

	public final void applyAttributes(TagReader reader) {
	}

	public final void loadResource(String name) {
		try {
			// The name is looked up from the root with a leading "/". A failure is logged and the
			// current image is kept.
			Image image = CalraRel.createImage("/"+name, "ag");
			this.setImage(image);
		} catch (Exception ex) {
			ErrorLog.log(this, ex, "Имя загружаемого файла: /"+name);
		}
	}

	public static ImageBox createScaled(byte[] data, int maxWidth, int maxHeight) {
		ImageBox pic = new ImageBox();
		Image src = Image.createImage(data, 0, data.length);
		int srcWidth = src.getWidth();
		int srcHeight = src.getHeight();
		// The image is first fitted to maxWidth, then refitted to maxHeight if too tall. A 200x100
		// source with limits 50x40 gives 50x25. A 100x200 source gives a height of 100, which
		// exceeds 40, so the result is 20x40.
		int targetHeight = maxWidth * srcHeight / srcWidth;
		int targetWidth = maxWidth;
		if (targetHeight>maxHeight) {
			targetHeight = maxHeight;
			targetWidth = maxHeight * srcWidth / srcHeight;
		}
		Image target = Image.createImage(targetWidth, targetHeight);
		Graphics g = target.getGraphics();
		// Nearest-neighbour scaling: each target pixel copies one source pixel, with one
		// drawRegion call per pixel.
		for (int y = 0; y < targetHeight; y++) {
			int fromY = y * srcHeight / targetHeight;
			for (int x = 0; x < targetWidth; x++) {
				int fromX = x * srcWidth / targetWidth;
				g.drawRegion(src, fromX, fromY, 1, 1, Sprite.TRANS_NONE, x, y, Graphics.TOP | Graphics.LEFT);
			}
		}
		// Image.createImage(Image) turns the drawn mutable image into an immutable one.
		pic.setImage(Image.createImage(target));
		return pic;
	}

	public final void handle(GameCommand command) {
		if (command.action==EventType.PAINT) {
			// Only PAINT commands whose param is a ClipCanvas draw anything; every other command
			// is ignored.
			if (command.param instanceof ClipCanvas) {
				if (this.image==null) {
					ClipCanvas g = (ClipCanvas)command.param;
					g.drawText("image", 0, 0);
				} else {
					ClipCanvas g = (ClipCanvas)command.param;
					g.drawSprite(this, 0, 0);
				}
			}
		}
	}
	
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ag");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
