package unnamed;

/**
 * Tag element that loads itself from the jar resource of a name.
 */
public interface TextListener extends TagElement {
    public void loadResource(String name);
}
