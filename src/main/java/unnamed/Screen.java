package unnamed;

/**
 * An entry of the open-file dialog (AppController): the list of file system roots, a folder or a
 * file. Listed in a page, an entry is a button with its label; a click on it hands the entry to
 * AppController.open. Its URL is its base (the parent's URL) followed by its name, so the
 * root list, whose name is "file:///", begins every URL.
 */
public abstract class Screen implements CommandHandler {
	/** Ends the name of a directory in FileConnection's listings. */
	public static final String separator = "/";

	private String label = null;

	public abstract String getName();

	/** The URL of the directory holding this entry; "" for the root list. */
	public abstract String getBasePath();

	/** Fills the page with what this entry holds. */
	public abstract void expand(HtmlPage page);

	/** The text of this entry's button: an icon reference, then the name. */
	public final void setLabel(String label) {
		this.label = label;
	}

	public final String getUrl() {
		return getBasePath() + getName();
	}

	public final void appendTo(HtmlPage page) {
		page.addChild(new Header(label, this));
	}

	public final void handle(GameCommand command) {
		if (command.action == EventType.CLICK) {
			AppController.open(this);
		}
	}
}
