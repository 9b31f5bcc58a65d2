package unnamed;

import calrarel.CalraRel;

final class HashedRef // keeps a Background together with its hash code
{
	Background background;
	int hash;

	static
	{
		CalraRel.classLoaded("ct");
	}

	public HashedRef(Background background)
	{
		this.background = background;
		// The hash is computed once here, so a background whose hash code changes later leaves this
		// value stale.
		hash = background.hashCode();
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("ct");
	}

	public static void staticSuperCleaningRoutine() {}
}
