package unnamed;

/**
 * The style table that text styles (FrameType) and backgrounds (LayerId) are looked up in by
 * number; StyleTable is the one kind, and the server sends a new one with SET_STYLE.
 */
public abstract class LayoutContext implements StreamableValue {

	/** The text style at the index, or null when that entry is not a Node. */
	public abstract Node getTextStyle(int index);

	/** The background at the index, or null when that entry is not a Background. */
	public abstract Background getBackground(int index);

	/** The entry at the index, whatever its kind. */
	public abstract StreamableValue getStyleEntry(int index);
}
