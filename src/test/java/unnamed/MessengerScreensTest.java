package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import org.junit.BeforeClass;
import org.junit.Test;

import Mine.Main.Phone;

/**
 * jimm.Jimm in MicroEmulator's headless device (record stores in memory): screens shown over its
 * traffic statistics, as the fragment's code makes them. Nothing in the fragment opens them yet.
 */
public class MessengerScreensTest {
    private static Displayable traffic;

    @BeforeClass
    public static void start() throws Exception {
        Phone.boot("jimm.Jimm");
        Phone.waitFor(new Phone.Condition() {
            public boolean holds() {
                return DisplayStack.display != null && DisplayStack.display.getCurrent() instanceof TextLayout;
            }
        });
        traffic = DisplayStack.display.getCurrent();
    }

    private static void waitShown(final Displayable screen) throws Exception {
        Phone.waitFor(new Phone.Condition() {
            public boolean holds() {
                return DisplayStack.display.getCurrent() == screen;
            }
        });
    }

    @Test
    public void backFromAScreenOverTheTrafficStatisticsReturnsToThem() throws Exception {
        Field close = AboutScreen.class.getDeclaredField("closeCommand");
        close.setAccessible(true);
        for (int i = 0; i < 6; i++) {
            AboutScreen over = new AboutScreen();
            over.fillInfo(false);
            waitShown(over.form);
            over.commandAction((Command) close.get(over), over.form);
            waitShown(traffic);
        }
    }

    @Test
    public void paletteOpensInEachModeMovesAndSetsItsTitle() throws Exception {
        String[][] titles = {{"0", "1"}, {"36", "0"}, {"000000", "000033"}};
        for (int mode = 0; mode < 3; mode++) {
            PaletteGrid grid = new PaletteGrid(mode, 0);
            grid.show();
            waitShown(grid);
            assertEquals(titles[mode][0], grid.getTitle());
            grid.keyPressed(grid.getKeyCode(BaseScreen.RIGHT));
            assertEquals(1, PaletteGrid.getSelectedIndex());
            assertEquals(titles[mode][1], grid.getTitle());
            Ui.goBack();
            waitShown(traffic);
        }
        assertEquals("1", ItemSource.selected);
    }

    @Test
    public void paletteMovedToTheSameColumnOfAnotherRowSetsItsTitle() throws Exception {
        String[] smileys = ItemSource.entries;
        // 10 smileys in rows of 9: left from the first wraps to the lone last one, in column 0.
        ItemSource.entries = ItemSource.names = ItemSource.values = Localization.keys(10);
        PaletteGrid grid = new PaletteGrid(0, 0);
        grid.show();
        waitShown(grid);
        grid.keyPressed(grid.getKeyCode(BaseScreen.LEFT));
        assertEquals(9, PaletteGrid.getSelectedIndex());
        assertEquals("9", grid.getTitle());
        // Up and Down move the row in the same column; Down from column 1 lands on the lone item.
        grid.keyPressed(grid.getKeyCode(BaseScreen.UP));
        assertEquals("0", grid.getTitle());
        grid.keyPressed(grid.getKeyCode(BaseScreen.RIGHT));
        grid.keyPressed(grid.getKeyCode(BaseScreen.DOWN));
        assertEquals(9, PaletteGrid.getSelectedIndex());
        assertEquals("9", grid.getTitle());
        assertEquals("9", ItemSource.selected);
        ItemSource.entries = ItemSource.names = ItemSource.values = smileys;
        Ui.goBack();
        waitShown(traffic);
    }

    /** Saves "name" and "value" as entry 3 in the editor over a form, with option 171 off as it was. */
    private static void saveInShortcutEditor() throws Exception {
        ShortcutEditor editor = new ShortcutEditor();
        editor.nameField = new TextField(null, "name", 20, TextField.ANY);
        editor.valueField = new TextField(null, "value", 20, TextField.ANY);
        editor.optionGroup = new ChoiceGroup(null, ChoiceGroup.MULTIPLE, new String[] {"0", "1"}, null);
        editor.selectedIndex = 3;
        Form form = new Form(null);
        DisplayStack.push(form);
        waitShown(form);
        editor.commandAction(Ui.saveCommand, form);
    }

    @Test
    public void shortcutEditorSaveStoresTheEntryAndGoesBack() throws Exception {
        saveInShortcutEditor();
        assertEquals("name\tvalue", new ShortcutEditor().getEntry(3));
        assertEquals("36\t", new ShortcutEditor().getEntry(36));
        waitShown(traffic);
    }

    @Test
    public void shortcutEditorSaveWithTheOptionUnchangedStaysConnected() throws Exception {
        ServerSocket server = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
        System.setProperty("messenger.server", "127.0.0.1:" + server.getLocalPort());
        Network.connect(0);
        saveInShortcutEditor();
        assertTrue(Network.isConnected());
        waitShown(traffic);
        Network.disconnect(false);
        server.close();
    }

    @Test
    public void treeViewGivesTheSelectedNodeBeforeItsFirstPaint() {
        TreeView tree = new TreeView(null, true);
        TreeNode node = tree.addChild(null, null);
        assertSame(node, tree.getSelectedNode());
    }
}
