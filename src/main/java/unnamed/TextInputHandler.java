package unnamed;

/**
 * Told by a TextInputScreen when its text is confirmed with Ok; it reads the text from the screen.
 */
public interface TextInputHandler {
	void onTextEntered(TextInputScreen screen);
}
