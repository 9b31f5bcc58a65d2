/*
 * Holder of public rendering state: the owning client, width, height, transform, clip canvas and
 * command listener; it has no logic besides class-load registration.
 */
package unnamed;

public final class RenderContext {
	
	public final String toString() {
		return "CLASS{2}";
	}
	
	public Mine.Main.GameClient owner;
	public int width;
	public int height;
	public Transform transform;
	public ClipCanvas canvas;
	public CommandHandler listener;
	
	static {
		calrarel.CalraRel.classLoaded("ek");
	}
	
	public static void staticClinitSuperClone() {
		calrarel.CalraRel.classLoaded("ek");
	}
	
	public static void staticSuperCleaningRoutine() {
	}
	
}
