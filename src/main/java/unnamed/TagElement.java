/*
 * Fieldset.parseChildren calls applyAttributes, then parseChildren, on each TagElement child.
 */
package unnamed;

public interface TagElement extends StreamableValue
{
    void parseChildren(DataInput in, String closeTag);

    void applyAttributes(TagReader tagReader);
}
