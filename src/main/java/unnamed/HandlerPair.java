package unnamed;

import calrarel.CalraRel;

/**
 * Holds a tab together with the command handler it runs when selected.
 */
final class HandlerPair {
	ImageItem tab;
	CommandHandler handler;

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
