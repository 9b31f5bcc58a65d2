/*
 * Background that draws a named image fetched from the game client's resource cache. It serializes
 * as that name in UTF form, and compares and hashes by the name, treating two null names as equal.
 */
package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

public class TileSprite extends Background {

	public String name;

	static {
		CalraRel.classLoaded("bu");
	}

	public String toString() {
		return "CLASS{14}";
	}

	public TileSprite() {

	}

	public TileSprite(String name) {
		this.name = name;
	}

	public final void drawImage(ClipCanvas canvas, int x, int y) {
		ImageBox image;
		// When the cache returns null, nothing is drawn and no error is raised.
		if ((image = Mine.Main.GameClient.resourceCache.loadImage(name)) == null)
			return;
		canvas.drawSpriteAnchored(image, x, y);
	}

	public void readBody(DataInput input) throws IOException {
		name = input.readString();
	}

	public void writeBody(ObjectWriter out) throws IOException {
		out.writeUtf(name);
	}

	public boolean equals(Object o) {
		if (o == null)
			return false;
		if (this.getClass() != o.getClass())
			return false;
		TileSprite other = (TileSprite) o;
		if (name == null ? other.name != null : !name.equals(other.name))
			return false;
		return true;
	}

	public int hashCode() {
		return name == null ? 0 : name.hashCode();
	}

	public static void staticClinitSuperClone() {

		CalraRel.classLoaded("bu");
	}

	public static void staticSuperCleaningRoutine() {

	}
}
