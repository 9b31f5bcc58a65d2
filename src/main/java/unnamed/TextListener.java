package unnamed;

/**
 * Tag element that receives text content.
 */
public interface TextListener extends TagElement {
    public void onText(String text);
}
