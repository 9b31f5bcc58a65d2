package unnamed;

import calrarel.CalraRel;

/**
 * Holds a view container together with its command handler.
 */
final class HandlerPair {
	ImageItem target;
	CommandListener2 handler;

	static {
		// Registers this class under "dy" as it loads.
		CalraRel.classLoaded("dy");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("dy");
	}
	public static void staticSuperCleaningRoutine() {
	}
}
