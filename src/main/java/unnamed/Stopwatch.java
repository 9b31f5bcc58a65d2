package unnamed;

import calrarel.CalraRel;

public final class Stopwatch {
	private long startTime = System.currentTimeMillis();
	private long elapsedTime = 0;

	static {
		CalraRel.classLoaded("ab");
	}
	
	public final String toString () {
		return "CLASS{1}";
	}

	public final void mark() {
		long value = System.currentTimeMillis();
		this.elapsedTime = value-startTime;
		startTime = value;
	}
	
	public final int getElapsedTime() {
		return (int)elapsedTime;
	}
	
	public final int getTimeSinceStart() {
		long value = System.currentTimeMillis();
		return (int)(value-startTime);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ab");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
