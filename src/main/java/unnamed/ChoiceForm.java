/*
 * Undo history entry for replacing the page an ImageItem shows. Undo sends the owner a direct
 * replace command carrying the old page, and redo sends one carrying the new page. Consecutive
 * entries for the same owner can be folded into one.
 */
package unnamed;

import calrarel.CalraRel;

final class ChoiceForm implements Listener {

	private final ImageItem owner;

	private final HtmlPage oldPage;

	private HtmlPage newPage;

	static {
		CalraRel.classLoaded("bz");
	}

	public final String toString() {
		return new StringBuffer().append("RContainerForm(").append(oldPage).append(",").append(newPage)
				.append(")").toString();
	}

	public ChoiceForm(ImageItem owner, HtmlPage oldPage, HtmlPage newPage) {
		this.owner = owner;
		this.oldPage = oldPage;
		this.newPage = newPage;
	}

	public final void undo() {
		owner.handle(new GameCommand(EventType.TARGET_DIRECT, EventType.ACTION_REPLACE, oldPage));
	}

	public final void redo() {
		owner.handle(new GameCommand(EventType.TARGET_DIRECT, EventType.ACTION_REPLACE, newPage));
	}

	/**
	 * Merges only when other targets the very same owner object and its new page allows history
	 * merging. This entry keeps its own oldPage and takes other's newPage, so one undo returns to
	 * the state before the first change.
	 */
	public final boolean absorb(Listener other) {
		if (other instanceof ChoiceForm && ((ChoiceForm) other).owner == owner
				&& ((ChoiceForm) other).newPage.mergesHistory()) {
			newPage = ((ChoiceForm) other).newPage;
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
