package unnamed;

import calrarel.CalraRel;

/**
 * Holds the record id of one ByteRecordCache key; the cache argument is not kept.
 */
final class RecordRef
{
	int recordId;

	static
	{
		CalraRel.classLoaded("g");
	}

	public RecordRef(ByteRecordCache cache, int recordId)
	{
		super();
		this.recordId = recordId;
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("g");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
