package unnamed;

/**
 * A line of page text with icons, such as "{!Ico/Folder.png}Docs": the file chooser shows one
 * above a listing to name what is listed. ObjectIO type 21 carries it as a Fieldset.
 */
public final class ResourceRef extends Fieldset {

	public ResourceRef(Node model) {
		super(model);
	}

	public ResourceRef(String text) {
		this(FrameType.STYLE_1);
		appendText(text);
	}
}
