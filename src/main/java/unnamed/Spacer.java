package unnamed;

/**
 * ObjectIO type 13: empty space in a page. Its width and height are the sizes its stream gives
 * (AlignedWidget: a share of the available size, or an absolute size).
 */
public final class Spacer extends AlignedWidget {

	public Spacer(Node model) {
		super(model);
	}

	public final void handle(GameCommand command) {
		super.handle(command);
		if (command.action == EventType.LAYOUT && command.component != null) {
			width = getAlignedWidth(command);
			height = getAlignedHeight(command);
		}
	}
}
