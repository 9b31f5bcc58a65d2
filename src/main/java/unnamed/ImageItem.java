package unnamed;

import java.io.IOException;

/**
 * A container showing one resource: an image (ImageBox) or a widget such as a page. The `img` and
 * `include` tags and `{name}` icons name the resource, which the resource cache loads from the jar
 * ('!' names) or asks the server for, so it may arrive some frames later; windows and tabs hand it
 * a page; the camera and the open-file dialog hand it what they picked. Its size is its content's
 * size. A page replaced by ACTION_REPLACE goes into the command's undo history.
 */
public final class ImageItem extends AbstractWidget implements TagElement, ViewContainer {
	/** The resource's name, or null when the content was handed in. */
	private String source = null;
	private StreamableValue content = null;
	/** Set when the content changes; ScrollView then scrolls back to the top. */
	public boolean changed = false;

	public ImageItem(Node model) {
		super(model);
	}

	public ImageItem() {
		this(FrameType.STYLE_1);
	}

	public ImageItem(String source, Node model) {
		this(model);
		setSource(source);
	}

	public ImageItem(DataInput in) throws IOException {
		this();
		readValue(in);
	}

	public final void setSource(String source) {
		this.source = source;
		setContent(null);
	}

	public final void setPage(HtmlPage page) {
		source = null;
		setContent(page);
	}

	public final void setContent(StreamableValue content) {
		this.content = content;
		changed = true;
		Mine.Main.GameClient.rotationCount++;
	}

	/** The new item keeps the old one's name, script and size until it has its own. */
	public final void copyFrom(ImageItem old) {
		if (nameId == EventType.NO_ID) {
			nameId = old.nameId;
		}
		if (script == null) {
			script = old.script;
		}
		width = old.width;
		height = old.height;
	}

	/** The name of this item, or else that of its page. */
	public final int getNameId() {
		if (nameId == EventType.NO_ID && content instanceof AbstractWidget) {
			return ((AbstractWidget) content).nameId;
		}
		return nameId;
	}

	/** The page's header, shown above the window. */
	public final Widget getHeader() {
		return content instanceof HtmlPage ? ((HtmlPage) content).header : null;
	}

	/** The page's footer, shown below the window. */
	public final Widget getFooter() {
		return content instanceof HtmlPage ? ((HtmlPage) content).footer : null;
	}

	/** The open-file dialog hands in the picked file's icon, then a command. */
	public final void handle(Object item) {
		if (item instanceof GameCommand) {
			handle((GameCommand) item);
		} else {
			setContent((StreamableValue) item);
		}
	}

	public final void handle(GameCommand command) {
		super.handle(command);
		// NAME.CAMERA opens the camera, whose snapshot then fills this item.
		if (command.action == EventType.CAMERA && command.target == getNameId()) {
			new CameraCapture(this);
		}
		// NAME.CHOOSE opens the open-file dialog, whose picked file then fills this item.
		if (command.action == EventType.CHOOSE_FILE && command.target == getNameId()) {
			new AppController(this);
		}
		if (command.action == EventType.ACTION_REPLACE && command.param instanceof HtmlPage
				&& (command.target == EventType.TARGET_DIRECT || command.target == getNameId())) {
			HtmlPage page = (HtmlPage) command.param;
			if (command.history != null && content instanceof HtmlPage && page.keepsHistory()) {
				command.history.pushPair(this, (HtmlPage) content, page);
			}
			setPage(page);
		}
		// A named resource is looked up until the cache has it.
		if (content == null && source != null) {
			StreamableValue loaded = Mine.Main.GameClient.resourceCache.getResource(source);
			if (loaded != null) {
				setContent(loaded);
			}
		}
		StreamableValue shown = content;
		if (!(shown instanceof CommandHandler)) {
			return;
		}
		command.translate(x, y);
		try {
			((CommandHandler) shown).handle(command);
		} finally {
			command.translate(-x, -y);
		}
		if (command.action == EventType.LAYOUT && shown instanceof Dimensioned) {
			width = ((Dimensioned) shown).getWidth();
			height = ((Dimensioned) shown).getHeight();
		}
	}

	public final void applyAttributes(TagReader tag) {
		super.applyAttributes(tag);
		if (tag.findValue("src")) {
			setSource(tag.getCurrentValue());
		}
	}

	/**
	 * Nothing inside the tag is shown; it is read up to the closing tag. A script inside it becomes
	 * the item's script (as for a select), which sees what the open-file dialog hands in.
	 */
	public final void parseChildren(DataInput in, String closeTag) {
		TagReader tag = new TagReader();
		while (tag.readFrom(in)) {
			if (!tag.isText && tag.matchesTagName(closeTag)) {
				break;
			}
			if (!tag.isText && tag.matchesTagName("script")) {
				readScript(in);
			}
		}
	}

	public final void readValue(DataInput in) throws IOException {
		super.readValue(in);
		source = in.readString();
		setContent(ObjectCodec.readObject(in));
	}

	public final void writeValue(ObjectWriter out) throws IOException {
		super.writeValue(out);
		out.writeUtf(source);
		// A named resource is not written out: the reader loads it again by its name.
		ObjectCodec.writeObject(out, source == null ? content : null);
	}
}
