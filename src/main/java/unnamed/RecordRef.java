package unnamed;

import calrarel.CalraRel;

/**
 * Holds an int value; the parent argument is not kept.
 */
final class RecordRef
{
	int value;

	static
	{
		CalraRel.classLoaded("g");
	}

	public RecordRef(RecordCache2 vParent, int vValue)
	{
		super();
		value = vValue;
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("g");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
