package unnamed;

import calrarel.CalraRel;

//the record id of one RecordCache key; the cache argument is not kept
final class IntWrapper
{
	static {
		CalraRel.classLoaded("bg");
	}
	/**
	 * Not final, so code in the package can change it after construction.
	 */
	int recordId;
	public IntWrapper(RecordCache cache,int recordId) {
		this.recordId=recordId;
	}
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bg");
	}
	public static void staticSuperCleaningRoutine() {
	}
}
