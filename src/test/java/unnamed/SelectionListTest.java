package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class SelectionListTest {
    /** An item that is selectable when it answers the label query. */
    static Widget item(final boolean selectable) {
        return new Widget(null) {
            public void handle(GameCommand command) {
                if (selectable) {
                    command.label = this;
                }
            }

            public void writeValue(ObjectWriter out) {
            }
        };
    }

    @Test
    public void removingTheSelectedFrontItemSelectsTheFirstSelectableOneLeft() {
        SelectionList list = new SelectionList();
        list.setMaxSize(3);
        list.addItem(item(true));
        list.addItem(item(false));
        Widget third = item(true);
        list.addItem(third);
        assertEquals(0, list.getSelected());

        list.addItem(item(true));
        assertSame(third, list.get(list.getSelected()));
    }
}
