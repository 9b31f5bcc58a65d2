package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LinkTextTest {
    @Test
    public void linkWithoutAddressIsLaidOutWhileAnotherIsActive() {
        final FontMetrics plain = new FontMetrics();
        LayoutContext styles = new LayoutContext() {
            public Node getTextStyle(int index) {
                return plain;
            }

            public Background getBackground(int index) {
                return null;
            }

            public StreamableValue getStyleEntry(int index) {
                return null;
            }

            public void readValue(DataInput in) {
            }

            public void writeValue(ObjectWriter out) {
            }
        };
        LinkText.activeLink = "news";
        assertEquals(plain, new LinkText(plain, null).resolveStyle(styles));
    }
}
