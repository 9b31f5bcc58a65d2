package unnamed;

import calrarel.CalraRel;

public final class ScrollRestorer implements Runnable {

	/**
	 * Records where the canvas translation and the transform offsets were at construction, so that
	 * run can return to them.
	 */
	private int startX, startY, startOffsetX, startOffsetY;

	private final GameCommand command;

	static {
		CalraRel.classLoaded("dw");
	}

	public ScrollRestorer(GameCommand param) {
		command = param;

		// With no component nothing is recorded and run does nothing.
		if (param.component != null) {
			startX = param.component.canvas.getTranslateX();
			startY = param.component.canvas.getTranslateY();
			startOffsetX = param.component.transform.offsetX;
			startOffsetY = param.component.transform.offsetY;
		}
	}

	public void run() {
		if (command.component != null) {
			// Сбрасываем состояние и восстанавливаем смещения
			command.component.canvas.popClip();

			// Translates by the difference from the saved translation, so it ends up at the saved
			// value; for example, 30 with saved 10 gives a move of -20.
			command.component.canvas.translate(
				-command.component.canvas.getTranslateX()+ startX,
				-command.component.canvas.getTranslateY()+ startY
			);

			// Moves by the difference from the saved offset, not to an absolute value, because
			// moveOrigin takes a delta.
			command.component.transform.moveOrigin(
				-command.component.transform.offsetX + startOffsetX,
				-command.component.transform.offsetY + startOffsetY
			);
		}
	}
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("dw");
	}
	public static void staticSuperCleaningRoutine() {
	}
}
