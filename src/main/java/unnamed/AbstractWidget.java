package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

public abstract class AbstractWidget extends AlignedWidget implements CommandHandler {

	public int nameId;
	public CommandHandler script;

	static {
		CalraRel.classLoaded("dv");
	}

	/**
	 * By default there is no script and the name id is EventType.NO_ID.
	 */
	public AbstractWidget(Node model) {
		super(model);
		nameId = EventType.NO_ID;
		script = null;
	}

	/**
	 * The script, when set, sees each command before the superclass handles it.
	 */
	public void handle(GameCommand command) {
		if (script != null) {
			script.handle(command);
		}

		super.handle(command);
	}

	/**
	 * Only a "name" attribute is read; it sets the name id, and without it the id stays as it was.
	 */
	public void applyAttributes(TagReader attrs) {
		if (attrs.findValue("name")) {
			nameId = EventType.idOf(attrs.getCurrentValue());
		}
	}

	public final void readScript(DataInput in) {
		script = new CommandFactory(in);
	}

	// Загрузка узла из потока
	public void readValue(DataInput in) throws IOException {
		super.readValue(in);
		final byte flags;
		// Bit 0x01 of the flag byte means a CommandFactory script follows.
		if (((flags = in.readByte()) & 0x01) > 0) {
			script = new CommandFactory();
			((CommandFactory)script).readValue(in);
		} else {
			script = null;
		}

		// Bit 0x02 means an int name id follows; without it the id is reset to NO_ID.
		if ((flags & 0x02) > 0) {
			nameId = in.readIntValue();
		} else {
			nameId = EventType.NO_ID;
		}
	}

	// Запись в поток
	public void writeValue(ObjectWriter out) throws IOException {
		super.writeValue(out);

		{
			int flags = 0;
			// A script of any other type is not written, so it comes back as null after a read.
			if ((script != null) && (script instanceof CommandFactory)) flags |= 0x01;
			if (nameId != EventType.NO_ID) flags |= 0x02;

			// The flag byte has to come before the optional parts, in the same order readValue
			// reads them.
			out.writeByte(flags);

			if ((script != null) && (script instanceof CommandFactory)) ((CommandFactory)script).writeValue(out);
			if (nameId != EventType.NO_ID) out.writeInt(nameId);
		}
	}
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("dv");
	}
	public static void staticSuperCleaningRoutine() {
	}
}
