package unnamed;

import calrarel.CalraRel;

//wrapper for an int value
final class IntWrapper
{
	static {
		CalraRel.classLoaded("bg");
	}
	int value;
	public IntWrapper(RecordCache cache,int value) {
		this.value=value;
	}
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bg");
	}
	public static void staticSuperCleaningRoutine() {
	}
}
