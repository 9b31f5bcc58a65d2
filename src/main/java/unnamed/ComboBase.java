/*
 * Widget base that keeps one saved set of centre and offset values and puts them on each command's
 * component as a new Transform.
 */
package unnamed;

import calrarel.CalraRel;

public abstract class ComboBase extends AbstractWidget implements CommandHandler {

	static {
		CalraRel.classLoaded("e");
	}

	public ComboBase() {
		super(FrameType.STYLE_1);
	}
	public Background background;
	private final Center state = new Center();

	/**
	 * Only PRESS and RELEASE refresh the saved values from the component; every other action
	 * reapplies the last saved ones, which start as whatever a new Center holds.
	 */
	public final void attachState(GameCommand command) {
		command.targetView = this;

		if (command.component != null) {
			// Моментальное изменение состояния
			if ((command.action == EventType.PRESS) || (command.action == EventType.RELEASE)) {
				// Копируем смещения
				state.centerX = command.component.transform.centerX;
				state.centerY = command.component.transform.centerY;
				state.offsetX = command.component.transform.offsetX;
				state.offsetY = command.component.transform.offsetY;
			}

			// Устанавливаем состояние
			command.component.transform = new Transform(state);
		}
	}

	public int getNameId() { return nameId; }
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("e");
	}
	public static void staticSuperCleaningRoutine() {
	}
}
