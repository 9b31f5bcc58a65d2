package Mine.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.Test;

import standin.GameServer;
import unnamed.CameraCapture;
import unnamed.EventType;
import unnamed.HtmlPage;
import unnamed.ImageBox;
import unnamed.ImageItem;

public class StandinCameraTest {
    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** What the page's img named PHOTO shows. */
    private static Object photo() throws Exception {
        HtmlPage page = (HtmlPage) field(field(Phone.dialogues().elementAt(0), "item"), "content");
        for (int i = 0; i < page.children.size(); i++) {
            if (page.children.get(i) instanceof ImageItem && ((ImageItem) page.children.get(i)).nameId == EventType.idOf("PHOTO")) {
                return field(page.children.get(i), "content");
            }
        }
        return null;
    }

    private static void camera(final boolean on) throws Exception {
        Phone.waitFor(new Phone.Condition() {
            public boolean holds() {
                return CameraCapture.isIdle() != on;
            }
        });
    }

    @Test
    public void fireTakesTheSnapshotIntoTheImageForUploadAndASoftKeyCancelsWithNothingSent() throws Exception {
        System.setProperty("video.snapshot.encodings", "encoding=jpeg encoding=png");
        System.setProperty("camera.snapshot", new File(getClass().getResource("/camera/photo.jpg").toURI()).getPath());
        GameServer server = Phone.serve();
        server.send("ROOT.ADD_DIALOGUE <body><img name=\"PHOTO\" src=\"Menu.png\"></img><br>"
                + "<button>Camera<script>#CLICK g.PHOTO.CAMERA();</script></button></body>");
        Phone.logged(server, "answering !Menu.png");
        Thread.sleep(500);

        GameClient.instance.device.keyPressed(-5);
        camera(true);
        GameClient.instance.device.keyPressed(-5);
        camera(false);
        // The 64x48 picture, scaled into the 8x8 placeholder it replaces.
        Object shot = photo();
        assertTrue(shot instanceof ImageBox);
        assertEquals(8, ((ImageBox) shot).x);
        assertEquals(6, ((ImageBox) shot).y);
        server.send("FILES.RESET s.FILES.DONE()");
        assertEquals("kind 1 upload 921 bytes, md5 88c1d4924b6cd08dab745cee354e6172", Phone.logged(server, "kind 1"));
        Phone.logged(server, "kind 0 FILES(FILES).DONE");
        server.send("ROOT.DONE");
        Thread.sleep(500);

        GameClient.instance.device.keyPressed(-5);
        camera(true);
        GameClient.instance.device.keyPressed(-6);
        camera(false);
        assertSame(shot, photo());
        server.send("FILES.RESET s.FILES.DONE()");
        Thread.sleep(1000);
        int uploads = 0;
        for (int i = 0; i < server.log().size(); i++) {
            uploads += ((String) server.log().elementAt(i)).startsWith("kind 1") ? 1 : 0;
        }
        assertEquals(1, uploads);

        // A snapshot the phone can't read as a picture (here a BMP) leaves the image as it was, and
        // the camera is free again.
        System.setProperty("camera.snapshot", new File(getClass().getResource("/camera/photo.bmp").toURI()).getPath());
        GameClient.instance.device.keyPressed(-5);
        camera(true);
        GameClient.instance.device.keyPressed(-5);
        camera(false);
        assertSame(shot, photo());
    }
}
