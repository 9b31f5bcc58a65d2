package unnamed;

import calrarel.CalraRel;

public abstract class AbstractControl extends Identified {

	static {
		// Registers this class under "du" as it loads.
		CalraRel.classLoaded("du");
	}

	/**
	 * Passes the id straight to the superclass; this class adds no state of its own.
	 */
	public AbstractControl(int id) {
		super(id);
	}
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("du");
	}
	public static void staticSuperCleaningRoutine() {
	}
}
