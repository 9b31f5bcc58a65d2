package unnamed;

/**
 * Receiver of GameCommand messages.
 */
public interface CommandHandler {
    void handle(GameCommand cmd);
}
