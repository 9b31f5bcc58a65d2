package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;

import org.junit.Test;

public class NodeTest {
    private static TagReader tag(String text) {
        TagReader reader = new TagReader();
        reader.readFrom(new StreamDataInput(new ByteArrayInputStream(text.getBytes())));
        return reader;
    }

    @Test
    public void boldInsideALinkStaysInTheLink() {
        Node link = Node.applyTag(new FontMetrics(), tag("<a href=\"news\">"));
        Node bold = Node.applyTag(link, tag("<b>"));
        assertEquals("news", ((LinkText) bold).link);
        assertEquals(1, ((FontMetrics) ((LinkText) bold).inner).bold);
    }
}
