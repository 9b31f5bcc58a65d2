package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

public abstract class AbstractWidget extends AlignedWidget implements CommandListener2 {

	public int mode;
	public CommandListener2 script;

	static {
		CalraRel.classLoaded("dv");
	}

	/**
	 * By default there is no script and the mode holds EventType.NO_ID.
	 */
	public AbstractWidget(Node iNode) {
		super(iNode);
		mode = EventType.NO_ID;
		script = null;
	}

	/**
	 * The script, when set, sees each command before the superclass handles it.
	 */
	public void handle(Command2 param) {
		if (script != null) {
			script.handle(param);
		}

		super.handle(param);
	}

	/**
	 * Only a "name" attribute is read; it sets mode, and without it mode stays as it was.
	 */
	public void applyAttributes(TagReader vAttr) {
		if (vAttr.findValue("name")) {
			mode = EventType.idOf(vAttr.getCurrentValue());
		}
	}

	public final void readScript(DataInput vIn) {
		script = new CommandFactory(vIn);
	}

	// Загрузка узла из потока
	public void readValue(DataInput aIn) throws IOException {
		super.readValue(aIn);
		final byte theScriptType;
		// Bit 0x01 of the flag byte means a CommandFactory script follows.
		if (((theScriptType = aIn.readByte()) & 0x01) > 0) {
			script = new CommandFactory();
			((CommandFactory)script).readValue(aIn);
		} else {
			script = null;
		}

		// Bit 0x02 means an int mode follows; without it mode is reset to NO_ID.
		if ((theScriptType & 0x02) > 0) {
			mode = aIn.readIntValue();
		} else {
			mode = EventType.NO_ID;
		}
	}

	// Запись в поток
	public void writeValue(ObjectWriter aOut) throws IOException {
		super.writeValue(aOut);

		{
			int theScriptType = 0;
			// A script of any other type is not written, so it comes back as null after a read.
			if ((script != null) && (script instanceof CommandFactory)) theScriptType |= 0x01;
			if (mode != EventType.NO_ID) theScriptType |= 0x02;

			// The flag byte has to come before the optional parts, in the same order readValue
			// reads them.
			aOut.writeByte(theScriptType);

			if ((script != null) && (script instanceof CommandFactory)) ((CommandFactory)script).writeValue(aOut);
			if (mode != EventType.NO_ID) aOut.writeInt(mode);
		}
	}
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("dv");
	}
	public static void staticSuperCleaningRoutine() {
	}
}
