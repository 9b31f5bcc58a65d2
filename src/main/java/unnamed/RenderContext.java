package unnamed;

/**
 * Plain holder of public fields. Callers read and set them directly, with no checks.
 */
public final class RenderContext {
	
	public final String toString() {
		return "CLASS{2}";
	}
	
	// 
	// Instance state
	// 
	public Mine.Main.GameClient layout;
	public int offset;
	public int flags;
	public Transform listener;
	public RenderNode state;
	public CommandListener2 options;
	
	static {
		calrarel.CalraRel.classLoaded("ek");
	}
	
	public static void staticClinitSuperClone() {
		calrarel.CalraRel.classLoaded("ek");
	}
	
	public static void staticSuperCleaningRoutine() {
	}
	
}
