/*
 * Measures milliseconds. mark stores the time since the previous mark (or since construction) and
 * restarts the clock. getElapsedTime returns that stored interval, and getTimeSinceStart returns
 * the live time since the last mark.
 */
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
		long now = System.currentTimeMillis();
		this.elapsedTime = now-startTime;
		startTime = now;
	}
	
	public final int getElapsedTime() {
		// The cast to int wraps for intervals over about 24.8 days.
		return (int)elapsedTime;
	}
	
	public final int getTimeSinceStart() {
		long now = System.currentTimeMillis();
		return (int)(now-startTime);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ab");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
