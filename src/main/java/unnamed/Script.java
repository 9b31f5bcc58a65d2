package unnamed;

import java.io.IOException;
import java.util.Vector;

import calrarel.CalraRel;

public final class Script implements CommandHandler {
 
private byte lockCount = 1;
private Vector commands = new Vector(); 

public Script() { }

/**
 * Parses commands until '<', returning early on '#'; the '<' itself is consumed only on the normal
 * exit.
 */
public Script(DataInput input) {
	try {
		while(input.readChar() != '<') { 
			input.unread();
			switch (input.readChar()) {
				case 's':
				case 'l':
				case 'g':
					input.unread();
					// 's', 'l' and 'g' each start a ScriptCommand read from the stream.
					commands.addElement(new ScriptCommand(input)); 
					input.readChar();
					break;
				case '#':
					input.unread();
					return;
			}
		}
		input.unread();
	} catch (Exception e) {
		ErrorLog.log(this, e, "Ошибка открытия скрипта!");
	}
}

public void handle(GameCommand command) {
	// A positive lockCount adds to the client's busy count on every handle call, so
	// repeated calls accumulate.
	if (lockCount > 0) {
		Mine.Main.GameClient.instance.busyCount += lockCount;
		CalraRel.out.println("LLOOOCCKKK>>" + Mine.Main.GameClient.instance.busyCount + "   " + lockCount);
	}
	// Forwards the command to every contained command in insertion order.
	for (int i = 0; i < commands.size(); i++)
		((CommandHandler) commands.elementAt(i)).handle(command);
}

/**
 * Replaces all current commands; format is lock byte, count, then each ScriptCommand.
 */
public void read(DataInput input) throws IOException {
	commands.removeAllElements();
	lockCount = input.readByte();
	int count = input.readIntValue();
	for (int i = 0; i < count; i++) {
		ScriptCommand command = new ScriptCommand();
		command.readValue(input);
		add(command);
	}
}
 
public void write(ObjectWriter output) throws IOException{
	output.writeByte(lockCount);
	output.writeInt(commands.size());
	for (int i = 0; i < commands.size(); i++)
		((ScriptCommand) commands.elementAt(i)).writeValue(output);
}

public void add(ScriptCommand command) {
	commands.addElement(command);
}

public String toString() {
	return "CLASS{81}";
}

static {
	CalraRel.classLoaded("ep");
}

public static void staticClinitSuperClone() {
	CalraRel.classLoaded("ep");
}

public static void staticSuperCleaningRoutine() {}

}
