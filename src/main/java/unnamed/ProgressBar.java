/*
 * Draws a progress bar widget that sizes itself on layout commands and draws on paint commands.
 * When maxValue is non-negative it fills in proportion to value over maxValue, and when maxValue
 * is negative it shows a block sliding back and forth. When animated, each paint advances value by
 * the timer's elapsed time. Only animated, value and maxValue are streamed.
 */
package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

public final class ProgressBar extends AlignedWidget 
implements StreamableValue, CommandHandler {

public boolean animated;
public int value;
public int maxValue;

private int blockWidth = 0;
private boolean rising = true;

public String label = null;
private int labelOffset = 0;

private Stopwatch timer = new Stopwatch();

public ProgressBar(Node model) {
	super(model);
}

public ProgressBar() { 
	this(FrameType.STYLE_68);
	value = 0;
	maxValue = -1;
	animated = true;
}

public void handle(GameCommand command) {
	// A zero maximum is raised to 1 so the fill division below cannot divide by zero.
	if (maxValue == 0) maxValue = 1;
	super.handle(command);
	if (command.action == EventType.LAYOUT) {
		width = this.getAlignedWidth(command);
		height = 10;
		if (label != null && command.component != null) {
			// Height grows by one text line for the label, and labelOffset is half the label's
			// width so the label is centred on width / 2.
			height += ClipCanvas.lineHeight(model);
			if (label != null) {
				labelOffset = ClipCanvas.textWidth(model, label) / 2;
			}
		}
	} else if (command.action == EventType.PAINT && command.param instanceof ClipCanvas) {
		timer.mark();
		if (maxValue < 0) {
			// Indeterminate setup: the moving block is a quarter of the inner width, e.g. width
			// 106 gives blockWidth 25.
			blockWidth = (width - 6) / 4;
			// The travel distance is scaled by 16 and negated: width 106 gives travel 100 - 25 =
			// 75 and maxValue -1200, so value runs 0..1200 and the block offset value / 16 runs
			// 0..75. This recomputes on every paint because maxValue stays negative.
			maxValue = - ((width - 6) - blockWidth) << 4;
		}
		command.component.canvas.drawPlaced(LayerId.typeCode69, this);
		if (maxValue >= 0) {		
			if (animated) {
				value += timer.getElapsedTime();
				if (value > maxValue) value = maxValue;
			}
			command.component.canvas.drawTransformed(LayerId.typeCode70, 
				new Coordinate(x + 3, y + 3, ((width - 6) * value / maxValue), height - 6));
		} else {
			// negative maxValue: indeterminate bar that moves back and forth
			if (animated) {
				if (rising) {
					value += timer.getElapsedTime();
					if (value > -maxValue) {
						value = -maxValue;
						rising = false;
					}
				} else {
					value -= timer.getElapsedTime();
					if (value < 0) {
						value = 0;
						rising = true;
					}
				}
			}
			command.component.canvas.drawTransformed(LayerId.typeCode70, 
				new Coordinate(x + 3 + value / 16, y + 3, blockWidth, height - 6));
		}
		if (label != null) {
			command.component.canvas.setTextStyle(model);
			command.component.canvas.drawText(label, width / 2 - labelOffset, 5);
		}
	}
}

public void readValue(DataInput input) throws IOException {
	animated = input.readBool();
	value = input.readIntValue();
	maxValue = input.readIntValue();
}

public void writeValue(ObjectWriter output) throws IOException { 
	output.writeBoolean(animated);
	output.writeInt(value);
	output.writeInt(maxValue);
}

public String toString() {
	return "CLASS{33}";
}

static {
	CalraRel.classLoaded("eo");
}

public static void staticClinitSuperClone() {
	CalraRel.classLoaded("eo");
}

public static void staticSuperCleaningRoutine() {}

}
