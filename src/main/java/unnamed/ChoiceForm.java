package unnamed;

import calrarel.CalraRel;

final class ChoiceForm implements Listener {

	private final ImageItem owner;

	private final HtmlPage firstChoice;

	private HtmlPage secondChoice;

	static {
		CalraRel.classLoaded("bz");
	}

	public final String toString() {
		return new StringBuffer().append("RContainerForm(").append(firstChoice).append(",").append(secondChoice)
				.append(")").toString();
	}

	public ChoiceForm(ImageItem owner, HtmlPage firstChoice, HtmlPage secondChoice) {
		this.owner = owner;
		this.firstChoice = firstChoice;
		this.secondChoice = secondChoice;
	}

	public final void undo() {
		owner.handle(new Command2(EventType.TARGET_DIRECT, EventType.ACTION_REPLACE, firstChoice));
	}

	public final void redo() {
		owner.handle(new Command2(EventType.TARGET_DIRECT, EventType.ACTION_REPLACE, secondChoice));
	}

	public final boolean absorb(Listener other) {
		if (other instanceof ChoiceForm && ((ChoiceForm) other).owner == owner
				&& ((ChoiceForm) other).secondChoice.getCenterX()) {
			secondChoice = ((ChoiceForm) other).secondChoice;
			return true;
		} else {
			return false;
		}
	}

	public static void staticSuperCleaningRoutine() {

	}

	public static void staticClinitSuperClone() {

		CalraRel.classLoaded("bz");
	}

}
