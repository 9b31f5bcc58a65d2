/*
 * Snapshots the width and height of an event's component and writes them back when run. For LAYOUT
 * events carrying an IntValue, run also resets that value to the saved width. The constructor logs
 * when the two disagree at capture time.
 */
package unnamed;

import calrarel.CalraRel;

public final class PositionRestorer implements Runnable {

	private int savedWidth;

	private int savedHeight;

	private final GameCommand event;

	static {
		CalraRel.classLoaded("cd");
	}

	public PositionRestorer(GameCommand event) {
		this.event = event;
		// If the component can't be read, the exception is printed and both saved sizes stay 0,
		// which run would later write back.
		try {
			savedWidth = event.component.width;
			savedHeight = event.component.height;
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (event.action == EventType.LAYOUT && event.param instanceof IntValue) {
			int size = ((IntValue) event.param).value;
			if (savedWidth != size) {
				ErrorLog.log(this,
						new StringBuffer()
								.append("ошибка в xcP.SetRestrictions() при ALIGNMENT значения не совпали cEB.iW=")
								.append(savedWidth).append("  cParametres=").append(((IntValue) event.param).value)
								.toString());
			}
		}
	}

	public final void run() {
		try {
			event.component.width = savedWidth;
			event.component.height = savedHeight;
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (event.action == EventType.LAYOUT && event.param instanceof IntValue) {
			((IntValue) event.param).value = savedWidth;
		}
	}

	public static void staticSuperCleaningRoutine() {
	}

	public static void staticClinitSuperClone() {

		CalraRel.classLoaded("cd");
	}

}
