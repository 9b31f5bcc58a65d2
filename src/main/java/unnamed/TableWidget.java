package unnamed;

/**
 * The `table` tag: each `td` becomes a cell, a Fieldset holding the cell's markup, and each `/tr`
 * ends a row. After the usual layout the cells are put on a grid: a column is as wide as its widest
 * cell and a row as high as its highest cell, with the usual 4-pixel gap between columns.
 */
public final class TableWidget extends Fieldset {

	public TableWidget(Node model) {
		super(model);
	}

	public final void parseChildren(DataInput input, String closeTag) {
		synchronized (this) {
			this.children.clear();
		}
		TagReader reader = new TagReader();
		while (reader.readFrom(input)) {
			if (reader.isText) {
				continue;
			}
			if (reader.matchesTagName(closeTag)) {
				break;
			}
			if (reader.matchesTagName("td")) {
				Fieldset cell = new Fieldset(this.model);
				synchronized (this) {
					this.children.addItem(cell);
				}
				cell.applyAttributes(reader);
				cell.parseChildren(input, "/td");
			} else if (reader.matchesTagName("/tr")) {
				synchronized (this) {
					this.children.addItem(new DefaultNode(this.model));
				}
			} else {
				// Style tags outside the cells change the style of the cells that follow.
				Node style = Node.applyTag(this.model, reader);
				if (style != null) {
					this.model = style;
				}
			}
		}
	}

	public final void handle(GameCommand command) {
		super.handle(command);
		if (command.action == EventType.LAYOUT && command.component != null) {
			placeCells();
		}
	}

	/** A DefaultNode among the children ends a row. */
	private void placeCells() {
		int rows = 1;
		int columns = 0;
		int column = 0;
		for (int i = 0; i < this.children.size(); i++) {
			if (this.children.get(i) instanceof DefaultNode) {
				rows++;
				column = 0;
			} else if (++column > columns) {
				columns = column;
			}
		}
		int[] widths = new int[columns];
		int[] heights = new int[rows];
		int row = 0;
		column = 0;
		for (int i = 0; i < this.children.size(); i++) {
			Widget cell = this.children.get(i);
			if (cell instanceof DefaultNode) {
				row++;
				column = 0;
				continue;
			}
			if (cell.getWidth() > widths[column]) {
				widths[column] = cell.getWidth();
			}
			if (cell.getHeight() > heights[row]) {
				heights[row] = cell.getHeight();
			}
			column++;
		}
		int cellX = this.paddingLeft;
		int cellY = this.paddingTop;
		int right = cellX;
		row = 0;
		column = 0;
		for (int i = 0; i < this.children.size(); i++) {
			Widget cell = this.children.get(i);
			if (cell instanceof DefaultNode) {
				cellY += heights[row++];
				cellX = this.paddingLeft;
				column = 0;
			}
			cell.x = cellX;
			cell.y = cellY;
			if (!(cell instanceof DefaultNode)) {
				cellX += widths[column++];
				if (cellX > right) {
					right = cellX;
				}
				cellX += 4;
			}
		}
		if (isAlignedDefault()) {
			this.width = right + this.paddingRight;
		}
		this.height = cellY + heights[row] + this.paddingBottom;
	}
}
