package unnamed;

import calrarel.CalraRel;

public final class PositionRestorer implements Runnable {

	private int savedX;

	private int savedY;

	private final Command2 event;

	static {
		CalraRel.classLoaded("cd");
	}

	public PositionRestorer(Command2 event) {
		this.event = event;
		try {
			savedX = event.component.width;
			savedY = event.component.height;
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (event.action == EventType.LAYOUT && event.param instanceof IntValue) {
			int size = ((IntValue) event.param).value;
			if (savedX != size) {
				ErrorLog.log(this,
						new StringBuffer()
								.append("ошибка в xcP.SetRestrictions() при ALIGNMENT значения не совпали cEB.iW=")
								.append(savedX).append("  cParametres=").append(((IntValue) event.param).value)
								.toString());
			}
		}
	}

	public final void run() {
		try {
			event.component.width = savedX;
			event.component.height = savedY;
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (event.action == EventType.LAYOUT && event.param instanceof IntValue) {
			((IntValue) event.param).value = savedX;
		}
	}

	public static void staticSuperCleaningRoutine() {
	}

	public static void staticClinitSuperClone() {

		CalraRel.classLoaded("cd");
	}

}
