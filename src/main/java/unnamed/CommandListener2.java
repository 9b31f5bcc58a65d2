package unnamed;

/**
 * Receiver of Command2 messages.
 */
public interface CommandListener2 {
    void handle(Command2 cmd);
}
