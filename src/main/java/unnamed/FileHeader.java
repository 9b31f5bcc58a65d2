/*
 * Streams a header record of title, author, flags and revision in a versioned binary layout, where
 * reading takes the fields in the same order writing emits them; handling a command does nothing.
 */
package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

public final class FileHeader implements StreamableValue, CommandHandler {
 
private String title;
private String author;
private int revision;
private int flags;
 
public void handle(GameCommand value) { }

public void readValue(DataInput input) throws IOException {
	// Only version 0 is understood; any other leading byte is logged and leaves every field
	// unchanged.
	byte version = input.readByte();
	switch (version) {
		case 0:
			title = input.readString();
			author = input.readString();
			flags = input.readByte() & 0xFF;
			revision = input.readShort() & 0xFFFF;
			break;
		default:
			ErrorLog.log(this, "Не узнаю версию файла");
	}
}
 
public void writeValue(ObjectWriter output) throws IOException{
	output.writeByte(0);
	output.writeUtf(title);
	output.writeUtf(author);
	output.writeByte(flags);
	output.writeShort(revision);
}

public String toString() {
	return "CLASS{28}";
}

static {
	CalraRel.classLoaded("es");
}

public static void staticClinitSuperClone() {
	CalraRel.classLoaded("es");
}

public static void staticSuperCleaningRoutine() {}

}
