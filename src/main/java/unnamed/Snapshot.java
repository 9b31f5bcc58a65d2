/*
 * Pairs an optional header with a widget body, decoded at construction; a boolean flag says
 * whether a header follows, then ObjectCodec carries the body.
 */
package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

final class Snapshot implements StreamableValue {

Header header;
Widget body;

public Snapshot(DataInput input) throws IOException {
	readValue(input);
}

public void readValue(DataInput input) throws IOException { 
	// When the flag is false, header keeps its current value, which is null for a newly built
	// snapshot.
	if (input.readBool()) {
		header = new Header();
		header.readValue(input);
	}
	body = (Widget) ObjectCodec.readObject(input);
}

public void writeValue(ObjectWriter output) throws IOException {
	if (header != null) {
		output.writeBoolean(true);
		header.writeValue(output);
	} else {
		output.writeBoolean(false);
	}
	ObjectCodec.writeObject(output, body);
}

static {
	CalraRel.classLoaded("er");
}

public static void staticClinitSuperClone() {
	CalraRel.classLoaded("er");
}

public static void staticSuperCleaningRoutine() {}

}
