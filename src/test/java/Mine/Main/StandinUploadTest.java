package Mine.Main;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.microemu.cldc.file.FileSystem;

import standin.GameServer;

public class StandinUploadTest {
    static void count(final int dialogues) throws Exception {
        Phone.waitFor(new Phone.Condition() {
            public boolean holds() throws Exception {
                return Phone.dialogues().size() == dialogues;
            }
        });
        Thread.sleep(300);
    }

    @Test
    public void cancelledChooserWaitsForTheServerAndAPickedFileIsUploadedWhole() throws Exception {
        // The phone's file system (as --impl org.microemu.cldc.file.FileSystem), rooted at a folder
        // with one root "c/" holding a file of two full chunks and a part of one.
        File root = File.createTempFile("phone", "");
        root.delete();
        new File(root, "c").mkdirs();
        byte[] bytes = new byte[9000];
        new java.util.Random(8).nextBytes(bytes);
        FileOutputStream out = new FileOutputStream(new File(root, "c/pic.jpg"));
        out.write(bytes);
        out.close();
        Map params = new HashMap();
        params.put("fsRoot", root.getPath());
        new FileSystem().registerImplementation(params);

        GameServer server = Phone.serve();
        server.send("ROOT.ADD_DIALOGUE <body><img name=\"PIC\"><script>#OPEN s.PIC.OPEN(g.FILES.QUERY());</script></img></body>");
        count(1);
        server.send("PIC.CHOOSE");
        count(2);
        Phone.tap(140, 212);
        count(1);
        assertEquals(1, GameClient.instance.busyCount);
        server.send("FILES.RESET");
        Phone.waitFor(new Phone.Condition() {
            public boolean holds() {
                return GameClient.instance.busyCount == 0;
            }
        });

        server.send("PIC.CHOOSE");
        count(2);
        Phone.tap(90, 57);
        Thread.sleep(300);
        Phone.tap(75, 87);
        count(1);
        assertEquals("kind 0 PIC.OPEN(ACTION_OPEN) [\"file:///c/pic.jpg\", 9000]", Phone.logged(server, "kind 0 PIC.OPEN"));
        server.send("FILES.RESET s.PIC.SENT()");
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
        assertEquals("kind 1 upload 9000 bytes, md5 " + md5, Phone.logged(server, "kind 1 upload"));
        Phone.logged(server, "kind 0 PIC.SENT");
    }
}
