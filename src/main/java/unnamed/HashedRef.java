package unnamed;

import calrarel.CalraRel;

final class HashedRef // keeps a Background together with its hash code
{
	Background target;
	int hash;

	static
	{
		CalraRel.classLoaded("ct");
	}

	public HashedRef(Background target)
	{
		this.target = target;
		// The hash is computed once here, so a target whose hash code changes later leaves this
		// value stale.
		hash = target.hashCode();
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("ct");
	}

	public static void staticSuperCleaningRoutine() {}
}
