/*
 * Maps event ids to Script handlers and dispatches each incoming command to the script registered
 * for its action. A table is built in one of three ways: from markup text, where each '#word'
 * entry is followed by its script; from a binary stream in the layout writeValue produces; or by
 * the onClick helpers, which build a table holding a single CLICK script.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

import calrarel.CalraRel;

public final class CommandFactory implements StreamableValue, CommandHandler {

	private Hashtable handlers;

	static {
		CalraRel.classLoaded("bw");
	}

	public final String toString() {
		return "CLASS{70}";
	}

	public CommandFactory() {

		handlers = new Hashtable();
	}

	/**
	 * Stops just before the next '<' so the caller can parse that tag, and skips any other
	 * character that is not '#'. On end of input or any error, the entries read so far stay in the
	 * table.
	 */
	public CommandFactory(DataInput input) {

		handlers = new Hashtable();

		try {
			// reads '#'-prefixed handlers until the next tag starts
			while (true) {
				if (input.readChar() == '<') {
					input.unread();
					break;
				} else {
					input.unread();
					char c = input.readChar();
					if (c != '#') {
						continue;
					}
				}
				// The word after '#' becomes an event id. A later entry with the same id replaces
				// the earlier one.
				handlers.put(new Integer(EventType.idOf(input.readWord())), new Script(input));
			}
		} catch (EOFException e) {
			ErrorLog.log(this, e, "Достигнут конец файла!");
			return;
		} catch (Exception e) {
			ErrorLog.log(this, e, "S_Main.OpenHTML");
			return;
		}
	}

	public final void handle(GameCommand event) {
		Object handler;
		// Actions with no registered script are ignored.
		if ((handler = handlers.get(new Integer(event.action))) != null) {
			((CommandHandler) handler).handle(event);
		}
	}

	/**
	 * Discards the current table, then reads a count followed by that many pairs of event id and
	 * script.
	 */
	public final void readValue(DataInput input) throws IOException {
		handlers = new Hashtable();
		int count = input.readIntValue();
		int i = 0;
		while (i < count) {
			Integer integer = new Integer(input.readIntValue());
			Script script = new Script();
			script.read(input);
			handlers.put(integer, script);

			++i;
		}
	}

	public final void writeValue(ObjectWriter out) throws IOException {
		out.writeInt(handlers.size());
		// Hashtable enumeration order is unspecified, so the order of pairs in the output can
		// vary. readValue does not depend on that order.
		Enumeration keys = handlers.keys();
		while (keys.hasMoreElements()) {
			Integer key = (Integer) keys.nextElement();
			out.writeInt(key.intValue());
			((Script) handlers.get(key)).write(out);
		}
	}

	private void putHandler(int event, Script script) {
		handlers.put(new Integer(event), script);
	}

	public static CommandFactory onClick(char type, int target, int action, Object payload) {
		Script script = new Script();
		script.add(new ScriptCommand(type, target, action, payload));
		CommandFactory factory = new CommandFactory();
		factory.putHandler(EventType.CLICK, script);
		return factory;
	}

	public static CommandFactory onClick(ScriptCommand command) {
		Script script = new Script();
		script.add(command);
		CommandFactory factory = new CommandFactory();
		factory.putHandler(EventType.CLICK, script);
		return factory;
	}

	public static void staticSuperCleaningRoutine() {

	}

	public static void staticClinitSuperClone() {

		CalraRel.classLoaded("bw");
	}
}
