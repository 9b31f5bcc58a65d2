/*
 * Builds a GameCommand from script text or stored data and, when handled, resolves its value and
 * sends itself to the receiver chosen by its type letter. Arguments may hold quoted text and
 * nested commands. handle evaluates nested commands or lists first and puts their result into
 * param, so inner commands run before the outer one is sent.
 */
package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

/**
 * Command whose type letter picks the receiver, case-insensitive: l is the command's target view,
 * g is defaultTarget, s is server.
 */
public final class ScriptCommand extends GameCommand implements CommandHandler {
    private char type;
    /**
     * Argument sent as param: a TextValue, a nested command, an ElementList of several arguments,
     * or null.
     */
    private Object value = null;

    static {
        CalraRel.classLoaded("w");
    }

    public final String toString() {
        return "CLASS{74}" + type + "{" + super.toString() + "}";
    }
    public ScriptCommand() {
    }
    public ScriptCommand(char type, int target, int action, Object val) {
        super(target, action, val);
        value = param;
        this.type = type;
    }
    /**
     * Reads the type letter, skips one character, reads the target up to '.', skips one, reads the
     * action up to '(' and skips one. Example: for "a","b" the comma moves a into a new list, b is
     * read, and after ')' b is appended, giving a two-element list; one argument stays a plain
     * value.
     */
    public ScriptCommand(DataInput stream) {
        ElementList list = null;
        try {
            type = stream.readChar();
            stream.readChar();
            target = EventType.idOf(stream.readUntil('.'));
            stream.readChar();
            action = EventType.idOf(stream.readUntil('('));
            stream.readChar();
            value = null;
            while (true) {
                char cur;
                cur = stream.readChar();
                if (cur == '"') {
                    stream.unread();
                    String curStr;
                    if ((curStr = stream.readQuoted()) != null) {
                        value = new TextValue(new String(curStr));
                    }
                } else if (cur == ')') {
                    break;
                } else if (cur == ',') {
                    // A comma with no pending value adds nothing.
                    if (value != null) {
                        if (list == null) {
                            list = new ElementList();
                        }
                        list.add((StreamableValue)value);
                        value = null;
                    }
                } else {
                    // Any other character starts a nested command, parsed recursively from that
                    // character.
                    stream.unread();
                    value = new ScriptCommand(stream);
                }
            }
        } catch (Exception e) {
            ErrorLog.log(this, e);
        }

        if (list != null) {
            if (value != null)
                list.add((StreamableValue)value);
            value = list;
        }
    }
    public final void handle(GameCommand command) {
        CommandHandler receiver;
        if (type == 'l' || type == 'L') {
            receiver = command.targetView;
        } else if (type == 'g' || type == 'G') {
            receiver = defaultTarget;
        } else if (type == 's' || type == 'S') {
            receiver = server;
        } else {
            ErrorLog.log(this, "Неизвестный тип отправки сообщения = " + type);

            return;
        }
        // A nested command runs first with factory as its label; its label afterwards becomes this
        // command's param.
        if (value instanceof ScriptCommand) {
            ((ScriptCommand)value).label = factory;
            ((ScriptCommand)value).handle(command);
            param = ((ScriptCommand)value).label;
        } else if (value instanceof ElementList) {
            ((ElementList)value).evaluate(command);
            param = command.label;
        } else {
            param = value;
        }
        
        // Copying label back into the caller's command is how a nested result reaches the outer
        // command.
        receiver.handle(this);
        command.label = label;
    }
    /**
     * type comes after the superclass data, the order writeValue writes it.
     */
    public final void readValue(DataInput input) throws IOException {
        super.readValue(input);
        value = param;
        type = input.readCharValue();
    }
    public final void writeValue(ObjectWriter output) throws IOException {
        param = value;
        super.writeValue(output);
        output.writeChar(type);
    }
    public static void staticClinitSuperClone() {CalraRel.classLoaded("w");}
	public static void staticSuperCleaningRoutine() {}

}
