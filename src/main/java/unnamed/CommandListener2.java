package unnamed;

/**
 * Receiver of GameCommand messages.
 */
public interface CommandListener2 {
    void handle(GameCommand cmd);
}
