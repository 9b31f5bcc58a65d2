package unnamed;

/**
 * Selection and disabled state are reported separately; an item may report both.
 */
public interface Playable {

    boolean isSelected();

    boolean isDisabled();
}
