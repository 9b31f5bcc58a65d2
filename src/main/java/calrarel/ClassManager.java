/*
 * Routes a class key string to a static method of one specific class: reinitClass calls that
 * class's staticClinitSuperClone and cleanClass calls its staticSuperCleaningRoutine. Both methods
 * test the same keys in the same order with String.equals, and the first key equal to the argument
 * picks the class while every later test is skipped. Most keys are one or two lowercase letters
 * that differ from the Java name of the class they reach, and a few are package-qualified strings
 * such as Mine.Main.c and jimm.Jimm. The class holds no fields, so nothing carries over between
 * calls, and a name that matches no key makes either method return without doing anything.
 */
package calrarel;

import unnamed.Stopwatch;
import unnamed.TabStyle;
import unnamed.BaseValue;
import unnamed.ChildLayout;
import unnamed.ImageBox;
import unnamed.ObjectIO;
import unnamed.NoOpHandler;
import unnamed.ByteData;
import unnamed.Background;
import unnamed.ObjectCodec;
import unnamed.HostManager;
import unnamed.WindowWidget;
import unnamed.ClipCanvas;
import unnamed.Widget;
import unnamed.FileItem;
import unnamed.ScrollPanel;
import unnamed.AttributeSet;
import unnamed.Panel;
import unnamed.Connection;
import unnamed.CardPanel;
import unnamed.LinkText;
import unnamed.EventRouter;
import unnamed.BooleanElement;
import unnamed.ByteFlags;
import unnamed.ProtocolHandler;
import unnamed.Label;
import unnamed.Tweener;
import unnamed.TextInputScreen;
import unnamed.ObjectWriter;
import unnamed.TagReader;
import unnamed.Quad;
import unnamed.FolderNode;
import unnamed.ChangeWrapper;
import unnamed.Lane;
import unnamed.PagedView;
import unnamed.NodeState;
import unnamed.FpsCounter;
import unnamed.LayerId;
import unnamed.TileSprite;
import unnamed.FontMetrics;
import unnamed.CommandFactory;
import unnamed.Dialog;
import unnamed.Dialogue;
import unnamed.DataField;
import unnamed.Durability;
import unnamed.NamedNode;
import unnamed.Alert;
import unnamed.PositionRestorer;
import unnamed.LinkScript;
import unnamed.ConnectionThread;
import unnamed.ResourceLoader;
import unnamed.DataBlock;
import unnamed.Center;
import unnamed.UndoHistory;
import unnamed.ActorNode;
import unnamed.Node;
import unnamed.CountdownClock;
import unnamed.ColorNode;
import unnamed.ToggleLayer;
import unnamed.Coordinate;
import unnamed.MapView;
import unnamed.ResourceCache;
import unnamed.TextValue;
import unnamed.ErrorReport;
import unnamed.IntValue;
import unnamed.DefaultBounds;
import unnamed.GameCommand;
import unnamed.HtmlPage;
import unnamed.AlignChange;
import unnamed.MemoryMeter;
import unnamed.RunningLine;
import unnamed.DisplayStack;
import unnamed.BaseItem;
import unnamed.Flag;
import unnamed.EventForwarder;
import unnamed.AnimatedImage;
import unnamed.SelectionList;
import unnamed.ColorParser;
import unnamed.StyleTable;
import unnamed.AbstractControl;
import unnamed.AbstractWidget;
import unnamed.ScrollRestorer;
import unnamed.StreamDataInput;
import unnamed.AlignedWidget;
import unnamed.ComboBase;
import unnamed.OptionListBox;
import unnamed.FrameType;
import unnamed.Popup;
import unnamed.FileOps;
import unnamed.Header;
import unnamed.DataInput;
import unnamed.ColorValue;
import unnamed.RenderContext;
import unnamed.Fieldset;
import unnamed.ElementList;
import unnamed.ProgressBar;
import unnamed.Script;
import unnamed.FileHeader;
import unnamed.RecordCache;
import unnamed.Identified;
import unnamed.Painter;
import unnamed.ProtocolException;
import unnamed.Transform;
import unnamed.ImageKey;
import unnamed.AboutScreen;
import unnamed.BasePacketHandler;
import unnamed.StreamEntry;
import unnamed.ResourceEntry;
import unnamed.PaletteGrid;
import unnamed.TreeView;
import unnamed.TreeNode;
import unnamed.FileStore;
import unnamed.NamedPosition;
import unnamed.TextLabel;
import unnamed.AnimatedSprite;
import unnamed.SocketLink;
import unnamed.TextLayout;
import unnamed.NamedLink;
import unnamed.ShortcutEditor;
import unnamed.TextLine;
import unnamed.Attribute;
import unnamed.StatusQuery;
import unnamed.MessageScreen;
import unnamed.CameraCapture;
import unnamed.ScrollView;
import unnamed.ByteRecordCache;
import unnamed.EventLog;
import unnamed.Point;
import unnamed.FileIcon;
import unnamed.IntPair;
import unnamed.FileRootList;
import unnamed.GameCanvas;
import unnamed.AppController;
import unnamed.ScriptCommand;
import unnamed.DefaultNode;
import unnamed.LayoutCell;

/**
 * Declared abstract and holding only static methods, so callers reach it through the class name.
 * Because it keeps no record of which keys it has handled, calling either method twice with the
 * same key runs the target method twice, and the two methods can be called in any order without
 * one affecting the other.
 */
public abstract class ClassManager {

    /**
     * Compares name against each key in turn with String.equals, so matching is exact and
     * case-sensitive and nothing is trimmed: "AB" or " ab" reach no branch. A null name throws
     * NullPointerException at the very first comparison, before any class is touched. The method
     * returns void and the chain ends without a final else, so the caller cannot tell a matched
     * key from an unknown one. Any exception thrown by the chosen staticClinitSuperClone is not
     * caught here and passes straight to the caller.
     */
    public static void reinitClass(String name) {
        // Dotted keys are compared as whole strings like any other, so this branch fires only for
        // the exact text Mine.Main.C_Midlet; the dots carry no meaning here and no package lookup
        // takes place.
        if(name.equals("Mine.Main.C_Midlet")) {
            Mine.Main.C_Midlet.staticClinitSuperClone();
        }
        else if(name.equals("Mine.Main.c")) {
            // The key's last part and the class name differ: reinitClass("Mine.Main.c") fails the
            // first test, matches on the second and calls GameClient.staticClinitSuperClone, then
            // skips every remaining branch.
            Mine.Main.GameClient.staticClinitSuperClone();
        }
        else if(name.equals("Mine.Main.e")) {
            // The key Mine.Main.e reaches GameView; only this exact string does, and the shorter
            // "e" is compared separately much further down the chain.
            Mine.Main.GameView.staticClinitSuperClone();
        }
        else if(name.equals("Mine.Main.f")) {
            // There is no plain "f" key anywhere in the chain, so reinitClass("f") passes every
            // test and does nothing; only the full Mine.Main.f reaches ElementSlot.
            Mine.Main.ElementSlot.staticClinitSuperClone();
        }
        else if(name.equals("ab")) {
            // From here on most keys are one or two lowercase letters. Each is tested only after
            // all earlier keys have failed, so a name near the end of the chain costs one
            // String.equals per preceding branch. Since every key is distinct, the order changes
            // only that cost, never which class is reached.
            Stopwatch.staticClinitSuperClone();
        }
        else if(name.equals("ac")) {
            TabStyle.staticClinitSuperClone();
        }
        else if(name.equals("ad")) {
            BaseValue.staticClinitSuperClone();
        }
        else if(name.equals("af")) {
            ChildLayout.staticClinitSuperClone();
        }
        else if(name.equals("ag")) {
            ImageBox.staticClinitSuperClone();
        }
        else if(name.equals("ah")) {
            ObjectIO.staticClinitSuperClone();
        }
        else if(name.equals("ai")) {
            NoOpHandler.staticClinitSuperClone();
        }
        else if(name.equals("aj")) {
            ByteData.staticClinitSuperClone();
        }
        else if(name.equals("ak")) {
            Background.staticClinitSuperClone();
        }
        else if(name.equals("al")) {
            ObjectCodec.staticClinitSuperClone();
        }
        else if(name.equals("am")) {
            HostManager.staticClinitSuperClone();
        }
        else if(name.equals("an")) {
            WindowWidget.staticClinitSuperClone();
        }
        else if(name.equals("ap")) {
            ClipCanvas.staticClinitSuperClone();
        }
        else if(name.equals("ar")) {
            Widget.staticClinitSuperClone();
        }
        else if(name.equals("at")) {
            FileItem.staticClinitSuperClone();
        }
        else if(name.equals("au")) {
            ScrollPanel.staticClinitSuperClone();
        }
        else if(name.equals("av")) {
            AttributeSet.staticClinitSuperClone();
        }
        else if(name.equals("aw")) {
            Panel.staticClinitSuperClone();
        }
        else if(name.equals("ax")) {
            Connection.staticClinitSuperClone();
        }
        else if(name.equals("ay")) {
            CardPanel.staticClinitSuperClone();
        }
        else if(name.equals("az")) {
            LinkText.staticClinitSuperClone();
        }
        else if(name.equals("b")) {
            // String.equals compares whole strings, so "b" matches only the one-letter name; "ba"
            // and "bb" fall through to their own branches below, and a shared prefix never selects
            // this branch.
            EventRouter.staticClinitSuperClone();
        }
        else if(name.equals("ba")) {
            BooleanElement.staticClinitSuperClone();
        }
        else if(name.equals("bb")) {
            ByteFlags.staticClinitSuperClone();
        }
        else if(name.equals("bd")) {
            ProtocolHandler.staticClinitSuperClone();
        }
        else if(name.equals("be")) {
            Label.staticClinitSuperClone();
        }
        else if(name.equals("bf")) {
            Tweener.staticClinitSuperClone();
        }
        else if(name.equals("bi")) {
            TextInputScreen.staticClinitSuperClone();
        }
        else if(name.equals("bj")) {
            ObjectWriter.staticClinitSuperClone();
        }
        else if(name.equals("bk")) {
            TagReader.staticClinitSuperClone();
        }
        else if(name.equals("bl")) {
            Quad.staticClinitSuperClone();
        }
        else if(name.equals("bn")) {
            FolderNode.staticClinitSuperClone();
        }
        else if(name.equals("bo")) {
            ChangeWrapper.staticClinitSuperClone();
        }
        else if(name.equals("bp")) {
            Lane.staticClinitSuperClone();
        }
        else if(name.equals("bq")) {
            PagedView.staticClinitSuperClone();
        }
        else if(name.equals("br")) {
            NodeState.staticClinitSuperClone();
        }
        else if(name.equals("bs")) {
            FpsCounter.staticClinitSuperClone();
        }
        else if(name.equals("bt")) {
            LayerId.staticClinitSuperClone();
        }
        else if(name.equals("bu")) {
            TileSprite.staticClinitSuperClone();
        }
        else if(name.equals("bv")) {
            FontMetrics.staticClinitSuperClone();
        }
        else if(name.equals("bw")) {
            CommandFactory.staticClinitSuperClone();
        }
        else if(name.equals("bx")) {
            Dialog.staticClinitSuperClone();
        }
        else if(name.equals("by")) {
            Dialogue.staticClinitSuperClone();
        }
        else if(name.equals("c")) {
            // The key "c" reaches DataField, a different class from the one reached by Mine.Main.c
            // earlier; the two keys share a letter but are separate entries, and each call matches
            // at most one of them.
            DataField.staticClinitSuperClone();
        }
        else if(name.equals("ca")) {
            Durability.staticClinitSuperClone();
        }
        else if(name.equals("cb")) {
            NamedNode.staticClinitSuperClone();
        }
        else if(name.equals("cc")) {
            Alert.staticClinitSuperClone();
        }
        else if(name.equals("cd")) {
            PositionRestorer.staticClinitSuperClone();
        }
        else if(name.equals("ce")) {
            LinkScript.staticClinitSuperClone();
        }
        else if(name.equals("cf")) {
            ConnectionThread.staticClinitSuperClone();
        }
        else if(name.equals("cg")) {
            ResourceLoader.staticClinitSuperClone();
        }
        else if(name.equals("ch")) {
            DataBlock.staticClinitSuperClone();
        }
        else if(name.equals("ci")) {
            Center.staticClinitSuperClone();
        }
        else if(name.equals("cl")) {
            UndoHistory.staticClinitSuperClone();
        }
        else if(name.equals("cm")) {
            ActorNode.staticClinitSuperClone();
        }
        else if(name.equals("cn")) {
            Node.staticClinitSuperClone();
        }
        else if(name.equals("co")) {
            CountdownClock.staticClinitSuperClone();
        }
        else if(name.equals("cq")) {
            ColorNode.staticClinitSuperClone();
        }
        else if(name.equals("cu")) {
            ToggleLayer.staticClinitSuperClone();
        }
        else if(name.equals("cv")) {
            Coordinate.staticClinitSuperClone();
        }
        else if(name.equals("cw")) {
            MapView.staticClinitSuperClone();
        }
        else if(name.equals("da")) {
            ResourceCache.staticClinitSuperClone();
        }
        else if(name.equals("db")) {
            TextValue.staticClinitSuperClone();
        }
        else if(name.equals("dd")) {
            ErrorReport.staticClinitSuperClone();
        }
        else if(name.equals("de")) {
            IntValue.staticClinitSuperClone();
        }
        else if(name.equals("df")) {
            DefaultBounds.staticClinitSuperClone();
        }
        else if(name.equals("dg")) {
            GameCommand.staticClinitSuperClone();
        }
        else if(name.equals("dh")) {
            HtmlPage.staticClinitSuperClone();
        }
        else if(name.equals("di")) {
            AlignChange.staticClinitSuperClone();
        }
        else if(name.equals("dj")) {
            MemoryMeter.staticClinitSuperClone();
        }
        else if(name.equals("dk")) {
            RunningLine.staticClinitSuperClone();
        }
        else if(name.equals("dl")) {
            DisplayStack.staticClinitSuperClone();
        }
        else if(name.equals("dm")) {
            BaseItem.staticClinitSuperClone();
        }
        else if(name.equals("dn")) {
            Flag.staticClinitSuperClone();
        }
        else if(name.equals("do")) {
            // The string "do" is a Java keyword and cannot be a class identifier in source, so it
            // is dispatched to the imported class EventForwarder, which carries "do" in its
            // classLoaded call; changing either side breaks the pairing.
            EventForwarder.staticClinitSuperClone();
        }
        else if(name.equals("dq")) {
            AnimatedImage.staticClinitSuperClone();
        }
        else if(name.equals("dr")) {
            SelectionList.staticClinitSuperClone();
        }
        else if(name.equals("ds")) {
            ColorParser.staticClinitSuperClone();
        }
        else if(name.equals("dt")) {
            StyleTable.staticClinitSuperClone();
        }
        else if(name.equals("du")) {
            AbstractControl.staticClinitSuperClone();
        }
        else if(name.equals("dv")) {
            AbstractWidget.staticClinitSuperClone();
        }
        else if(name.equals("dw")) {
            ScrollRestorer.staticClinitSuperClone();
        }
        else if(name.equals("dx")) {
            StreamDataInput.staticClinitSuperClone();
        }
        else if(name.equals("dz")) {
            AlignedWidget.staticClinitSuperClone();
        }
        else if(name.equals("e")) {
            // As with "c", the single letter "e" is its own entry and reaches ComboBase, while
            // "ec" through "ey" that follow are tested only when this one fails.
            ComboBase.staticClinitSuperClone();
        }
        else if(name.equals("ec")) {
            OptionListBox.staticClinitSuperClone();
        }
        else if(name.equals("ed")) {
            FrameType.staticClinitSuperClone();
        }
        else if(name.equals("ee")) {
            Popup.staticClinitSuperClone();
        }
        else if(name.equals("ef")) {
            FileOps.staticClinitSuperClone();
        }
        else if(name.equals("eh")) {
            Header.staticClinitSuperClone();
        }
        else if(name.equals("ei")) {
            DataInput.staticClinitSuperClone();
        }
        else if(name.equals("ej")) {
            ColorValue.staticClinitSuperClone();
        }
        else if(name.equals("ek")) {
            RenderContext.staticClinitSuperClone();
        }
        else if(name.equals("el")) {
            Fieldset.staticClinitSuperClone();
        }
        else if(name.equals("en")) {
            ElementList.staticClinitSuperClone();
        }
        else if(name.equals("eo")) {
            ProgressBar.staticClinitSuperClone();
        }
        else if(name.equals("ep")) {
            Script.staticClinitSuperClone();
        }
        else if(name.equals("es")) {
            FileHeader.staticClinitSuperClone();
        }
        else if(name.equals("et")) {
            RecordCache.staticClinitSuperClone();
        }
        else if(name.equals("eu")) {
            Identified.staticClinitSuperClone();
        }
        else if(name.equals("ev")) {
            Painter.staticClinitSuperClone();
        }
        else if(name.equals("ew")) {
            ProtocolException.staticClinitSuperClone();
        }
        else if(name.equals("ex")) {
            Transform.staticClinitSuperClone();
        }
        else if(name.equals("ey")) {
            ImageKey.staticClinitSuperClone();
        }
        else if(name.equals("l")) {
            // Single-letter keys from "l" to "z" are listed after the two-letter "e" keys rather
            // than in sort order, and later "jimm.Jimm" sits between "hh" and "hl". A new key must
            // be checked against the whole chain: if it repeated an earlier key, the first branch
            // would always win and the later one could never run.
            CameraCapture.staticClinitSuperClone();
        }
        else if(name.equals("m")) {
            ScrollView.staticClinitSuperClone();
        }
        else if(name.equals("n")) {
            ByteRecordCache.staticClinitSuperClone();
        }
        else if(name.equals("o")) {
            EventLog.staticClinitSuperClone();
        }
        else if(name.equals("p")) {
            Point.staticClinitSuperClone();
        }
        else if(name.equals("q")) {
            FileIcon.staticClinitSuperClone();
        }
        else if(name.equals("r")) {
            IntPair.staticClinitSuperClone();
        }
        else if(name.equals("s")) {
            FileRootList.staticClinitSuperClone();
        }
        else if(name.equals("t")) {
            GameCanvas.staticClinitSuperClone();
        }
        else if(name.equals("u")) {
            // There is no key for "v" or "x": reinitClass("x") fails this test and every remaining
            // one, including the last "hl" branch, and returns without calling anything.
            AppController.staticClinitSuperClone();
        }
        else if(name.equals("w")) {
            ScriptCommand.staticClinitSuperClone();
        }
        else if(name.equals("y")) {
            DefaultNode.staticClinitSuperClone();
        }
        else if(name.equals("z")) {
            LayoutCell.staticClinitSuperClone();
        }
        else if(name.equals("fa")) {
            // Two-letter keys resume here after the single letters; these "f", "g" and "h" keys
            // are tested last, so unknown names are rejected only after passing them all.
            AboutScreen.staticClinitSuperClone();
        }
        else if(name.equals("fb")) {
            BasePacketHandler.staticClinitSuperClone();
        }
        else if(name.equals("fc")) {
            StreamEntry.staticClinitSuperClone();
        }
        else if(name.equals("fd")) {
            ResourceEntry.staticClinitSuperClone();
        }
        else if(name.equals("fg")) {
            PaletteGrid.staticClinitSuperClone();
        }
        else if(name.equals("fx")) {
            TreeView.staticClinitSuperClone();
        }
        else if(name.equals("fy")) {
            TreeNode.staticClinitSuperClone();
        }
        else if(name.equals("gb")) {
            FileStore.staticClinitSuperClone();
        }
        else if(name.equals("gd")) {
            NamedPosition.staticClinitSuperClone();
        }
        else if(name.equals("ge")) {
            TextLabel.staticClinitSuperClone();
        }
        else if(name.equals("gg")) {
            AnimatedSprite.staticClinitSuperClone();
        }
        else if(name.equals("gh")) {
            SocketLink.staticClinitSuperClone();
        }
        else if(name.equals("gk")) {
            TextLayout.staticClinitSuperClone();
        }
        else if(name.equals("gm")) {
            NamedLink.staticClinitSuperClone();
        }
        else if(name.equals("gn")) {
            ShortcutEditor.staticClinitSuperClone();
        }
        else if(name.equals("go")) {
            TextLine.staticClinitSuperClone();
        }
        else if(name.equals("gp")) {
            Attribute.staticClinitSuperClone();
        }
        else if(name.equals("hh")) {
            StatusQuery.staticClinitSuperClone();
        }
        else if(name.equals("jimm.Jimm")) {
            // This key is the full name of the class it calls, jimm.Jimm, which is written here by
            // its qualified name rather than through an import; it is the only dotted key outside
            // Mine.Main.
            jimm.Jimm.staticClinitSuperClone();
        }
        else if(name.equals("hl")) {
            // The last branch of the chain; with no trailing else, a name that reaches this test
            // and fails it leaves reinitClass with no call made and no error raised.
            MessageScreen.staticClinitSuperClone();
        }
    }

    /**
     * Uses the same keys in the same order as reinitClass, each reaching the same class, but calls
     * staticSuperCleaningRoutine instead of staticClinitSuperClone. The two chains are separate
     * code, so a key added to only one of them is ignored by the other method without any error.
     * The same matching rules hold: exact, case-sensitive comparison, NullPointerException for a
     * null name, a silent return for an unknown key, and exceptions from the target method passed
     * on to the caller.
     */
    public static void cleanClass(String name) {
        // Qualified names are required for the Mine.Main classes. Passing just "C_Midlet", "c",
        // "e" or "f" does not reach these branches; "c" and "e" instead match the unnamed-package
        // classes that carry those short names further down (DataField and ComboBase).
        if(name.equals("Mine.Main.C_Midlet")) {
            Mine.Main.C_Midlet.staticSuperCleaningRoutine();
        }
        else if(name.equals("Mine.Main.c")) {
            // Mine.Main.c reaches GameClient here as it does in reinitClass, so a key and its
            // class stay paired across both methods.
            Mine.Main.GameClient.staticSuperCleaningRoutine();
        }
        else if(name.equals("Mine.Main.e")) {
            Mine.Main.GameView.staticSuperCleaningRoutine();
        }
        else if(name.equals("Mine.Main.f")) {
            Mine.Main.ElementSlot.staticSuperCleaningRoutine();
        }
        else if(name.equals("ab")) {
            // As in reinitClass, the short keys start here, and each is tried only after all
            // earlier keys fail.
            Stopwatch.staticSuperCleaningRoutine();
        }
        else if(name.equals("ac")) {
            TabStyle.staticSuperCleaningRoutine();
        }
        else if(name.equals("ad")) {
            BaseValue.staticSuperCleaningRoutine();
        }
        else if(name.equals("af")) {
            ChildLayout.staticSuperCleaningRoutine();
        }
        else if(name.equals("ag")) {
            ImageBox.staticSuperCleaningRoutine();
        }
        else if(name.equals("ah")) {
            ObjectIO.staticSuperCleaningRoutine();
        }
        else if(name.equals("ai")) {
            NoOpHandler.staticSuperCleaningRoutine();
        }
        else if(name.equals("aj")) {
            ByteData.staticSuperCleaningRoutine();
        }
        else if(name.equals("ak")) {
            Background.staticSuperCleaningRoutine();
        }
        else if(name.equals("al")) {
            ObjectCodec.staticSuperCleaningRoutine();
        }
        else if(name.equals("am")) {
            HostManager.staticSuperCleaningRoutine();
        }
        else if(name.equals("an")) {
            WindowWidget.staticSuperCleaningRoutine();
        }
        else if(name.equals("ap")) {
            ClipCanvas.staticSuperCleaningRoutine();
        }
        else if(name.equals("ar")) {
            Widget.staticSuperCleaningRoutine();
        }
        else if(name.equals("at")) {
            FileItem.staticSuperCleaningRoutine();
        }
        else if(name.equals("au")) {
            ScrollPanel.staticSuperCleaningRoutine();
        }
        else if(name.equals("av")) {
            AttributeSet.staticSuperCleaningRoutine();
        }
        else if(name.equals("aw")) {
            Panel.staticSuperCleaningRoutine();
        }
        else if(name.equals("ax")) {
            Connection.staticSuperCleaningRoutine();
        }
        else if(name.equals("ay")) {
            CardPanel.staticSuperCleaningRoutine();
        }
        else if(name.equals("az")) {
            LinkText.staticSuperCleaningRoutine();
        }
        else if(name.equals("b")) {
            // Whole-string comparison again: cleanClass("ba") skips this branch and matches its
            // own "ba" entry below.
            EventRouter.staticSuperCleaningRoutine();
        }
        else if(name.equals("ba")) {
            BooleanElement.staticSuperCleaningRoutine();
        }
        else if(name.equals("bb")) {
            ByteFlags.staticSuperCleaningRoutine();
        }
        else if(name.equals("bd")) {
            ProtocolHandler.staticSuperCleaningRoutine();
        }
        else if(name.equals("be")) {
            Label.staticSuperCleaningRoutine();
        }
        else if(name.equals("bf")) {
            Tweener.staticSuperCleaningRoutine();
        }
        else if(name.equals("bi")) {
            TextInputScreen.staticSuperCleaningRoutine();
        }
        else if(name.equals("bj")) {
            ObjectWriter.staticSuperCleaningRoutine();
        }
        else if(name.equals("bk")) {
            TagReader.staticSuperCleaningRoutine();
        }
        else if(name.equals("bl")) {
            Quad.staticSuperCleaningRoutine();
        }
        else if(name.equals("bn")) {
            FolderNode.staticSuperCleaningRoutine();
        }
        else if(name.equals("bo")) {
            ChangeWrapper.staticSuperCleaningRoutine();
        }
        else if(name.equals("bp")) {
            Lane.staticSuperCleaningRoutine();
        }
        else if(name.equals("bq")) {
            PagedView.staticSuperCleaningRoutine();
        }
        else if(name.equals("br")) {
            NodeState.staticSuperCleaningRoutine();
        }
        else if(name.equals("bs")) {
            FpsCounter.staticSuperCleaningRoutine();
        }
        else if(name.equals("bt")) {
            LayerId.staticSuperCleaningRoutine();
        }
        else if(name.equals("bu")) {
            TileSprite.staticSuperCleaningRoutine();
        }
        else if(name.equals("bv")) {
            FontMetrics.staticSuperCleaningRoutine();
        }
        else if(name.equals("bw")) {
            CommandFactory.staticSuperCleaningRoutine();
        }
        else if(name.equals("bx")) {
            Dialog.staticSuperCleaningRoutine();
        }
        else if(name.equals("by")) {
            Dialogue.staticSuperCleaningRoutine();
        }
        else if(name.equals("c")) {
            // The plain "c" reaches DataField and never GameClient; the two are different keys,
            // and only one of them matches any given name.
            DataField.staticSuperCleaningRoutine();
        }
        else if(name.equals("ca")) {
            Durability.staticSuperCleaningRoutine();
        }
        else if(name.equals("cb")) {
            NamedNode.staticSuperCleaningRoutine();
        }
        else if(name.equals("cc")) {
            Alert.staticSuperCleaningRoutine();
        }
        else if(name.equals("cd")) {
            PositionRestorer.staticSuperCleaningRoutine();
        }
        else if(name.equals("ce")) {
            LinkScript.staticSuperCleaningRoutine();
        }
        else if(name.equals("cf")) {
            ConnectionThread.staticSuperCleaningRoutine();
        }
        else if(name.equals("cg")) {
            ResourceLoader.staticSuperCleaningRoutine();
        }
        else if(name.equals("ch")) {
            DataBlock.staticSuperCleaningRoutine();
        }
        else if(name.equals("ci")) {
            Center.staticSuperCleaningRoutine();
        }
        else if(name.equals("cl")) {
            UndoHistory.staticSuperCleaningRoutine();
        }
        else if(name.equals("cm")) {
            ActorNode.staticSuperCleaningRoutine();
        }
        else if(name.equals("cn")) {
            Node.staticSuperCleaningRoutine();
        }
        else if(name.equals("co")) {
            CountdownClock.staticSuperCleaningRoutine();
        }
        else if(name.equals("cq")) {
            ColorNode.staticSuperCleaningRoutine();
        }
        else if(name.equals("cu")) {
            ToggleLayer.staticSuperCleaningRoutine();
        }
        else if(name.equals("cv")) {
            Coordinate.staticSuperCleaningRoutine();
        }
        else if(name.equals("cw")) {
            MapView.staticSuperCleaningRoutine();
        }
        else if(name.equals("da")) {
            ResourceCache.staticSuperCleaningRoutine();
        }
        else if(name.equals("db")) {
            TextValue.staticSuperCleaningRoutine();
        }
        else if(name.equals("dd")) {
            ErrorReport.staticSuperCleaningRoutine();
        }
        else if(name.equals("de")) {
            IntValue.staticSuperCleaningRoutine();
        }
        else if(name.equals("df")) {
            DefaultBounds.staticSuperCleaningRoutine();
        }
        else if(name.equals("dg")) {
            GameCommand.staticSuperCleaningRoutine();
        }
        else if(name.equals("dh")) {
            HtmlPage.staticSuperCleaningRoutine();
        }
        else if(name.equals("di")) {
            AlignChange.staticSuperCleaningRoutine();
        }
        else if(name.equals("dj")) {
            MemoryMeter.staticSuperCleaningRoutine();
        }
        else if(name.equals("dk")) {
            RunningLine.staticSuperCleaningRoutine();
        }
        else if(name.equals("dl")) {
            DisplayStack.staticSuperCleaningRoutine();
        }
        else if(name.equals("dm")) {
            BaseItem.staticSuperCleaningRoutine();
        }
        else if(name.equals("dn")) {
            Flag.staticSuperCleaningRoutine();
        }
        else if(name.equals("do")) {
            // The name "do" maps to the class EventForwarder here too, keeping the keyword
            // workaround consistent with reinitClass.
            EventForwarder.staticSuperCleaningRoutine();
        }
        else if(name.equals("dq")) {
            AnimatedImage.staticSuperCleaningRoutine();
        }
        else if(name.equals("dr")) {
            SelectionList.staticSuperCleaningRoutine();
        }
        else if(name.equals("ds")) {
            ColorParser.staticSuperCleaningRoutine();
        }
        else if(name.equals("dt")) {
            StyleTable.staticSuperCleaningRoutine();
        }
        else if(name.equals("du")) {
            AbstractControl.staticSuperCleaningRoutine();
        }
        else if(name.equals("dv")) {
            AbstractWidget.staticSuperCleaningRoutine();
        }
        else if(name.equals("dw")) {
            ScrollRestorer.staticSuperCleaningRoutine();
        }
        else if(name.equals("dx")) {
            StreamDataInput.staticSuperCleaningRoutine();
        }
        else if(name.equals("dz")) {
            AlignedWidget.staticSuperCleaningRoutine();
        }
        else if(name.equals("e")) {
            // The single letter "e" reaches ComboBase; cleanClass("ed") does not stop here and
            // goes on to the FrameType branch.
            ComboBase.staticSuperCleaningRoutine();
        }
        else if(name.equals("ec")) {
            OptionListBox.staticSuperCleaningRoutine();
        }
        else if(name.equals("ed")) {
            FrameType.staticSuperCleaningRoutine();
        }
        else if(name.equals("ee")) {
            Popup.staticSuperCleaningRoutine();
        }
        else if(name.equals("ef")) {
            FileOps.staticSuperCleaningRoutine();
        }
        else if(name.equals("eh")) {
            Header.staticSuperCleaningRoutine();
        }
        else if(name.equals("ei")) {
            DataInput.staticSuperCleaningRoutine();
        }
        else if(name.equals("ej")) {
            ColorValue.staticSuperCleaningRoutine();
        }
        else if(name.equals("ek")) {
            RenderContext.staticSuperCleaningRoutine();
        }
        else if(name.equals("el")) {
            Fieldset.staticSuperCleaningRoutine();
        }
        else if(name.equals("en")) {
            ElementList.staticSuperCleaningRoutine();
        }
        else if(name.equals("eo")) {
            ProgressBar.staticSuperCleaningRoutine();
        }
        else if(name.equals("ep")) {
            Script.staticSuperCleaningRoutine();
        }
        else if(name.equals("es")) {
            FileHeader.staticSuperCleaningRoutine();
        }
        else if(name.equals("et")) {
            RecordCache.staticSuperCleaningRoutine();
        }
        else if(name.equals("eu")) {
            Identified.staticSuperCleaningRoutine();
        }
        else if(name.equals("ev")) {
            Painter.staticSuperCleaningRoutine();
        }
        else if(name.equals("ew")) {
            ProtocolException.staticSuperCleaningRoutine();
        }
        else if(name.equals("ex")) {
            Transform.staticSuperCleaningRoutine();
        }
        else if(name.equals("ey")) {
            ImageKey.staticSuperCleaningRoutine();
        }
        else if(name.equals("l")) {
            // The single-letter keys again follow the "e" keys rather than sort order; since the
            // keys are all distinct, this placement changes only how many comparisons a call
            // makes.
            CameraCapture.staticSuperCleaningRoutine();
        }
        else if(name.equals("m")) {
            ScrollView.staticSuperCleaningRoutine();
        }
        else if(name.equals("n")) {
            ByteRecordCache.staticSuperCleaningRoutine();
        }
        else if(name.equals("o")) {
            EventLog.staticSuperCleaningRoutine();
        }
        else if(name.equals("p")) {
            Point.staticSuperCleaningRoutine();
        }
        else if(name.equals("q")) {
            FileIcon.staticSuperCleaningRoutine();
        }
        else if(name.equals("r")) {
            IntPair.staticSuperCleaningRoutine();
        }
        else if(name.equals("s")) {
            FileRootList.staticSuperCleaningRoutine();
        }
        else if(name.equals("t")) {
            GameCanvas.staticSuperCleaningRoutine();
        }
        else if(name.equals("u")) {
            AppController.staticSuperCleaningRoutine();
        }
        else if(name.equals("w")) {
            ScriptCommand.staticSuperCleaningRoutine();
        }
        else if(name.equals("y")) {
            DefaultNode.staticSuperCleaningRoutine();
        }
        else if(name.equals("z")) {
            LayoutCell.staticSuperCleaningRoutine();
        }
        else if(name.equals("fa")) {
            // The "f", "g" and "h" keys come after the single letters, matching their position in
            // reinitClass.
            AboutScreen.staticSuperCleaningRoutine();
        }
        else if(name.equals("fb")) {
            BasePacketHandler.staticSuperCleaningRoutine();
        }
        else if(name.equals("fc")) {
            StreamEntry.staticSuperCleaningRoutine();
        }
        else if(name.equals("fd")) {
            ResourceEntry.staticSuperCleaningRoutine();
        }
        else if(name.equals("fg")) {
            PaletteGrid.staticSuperCleaningRoutine();
        }
        else if(name.equals("fx")) {
            TreeView.staticSuperCleaningRoutine();
        }
        else if(name.equals("fy")) {
            TreeNode.staticSuperCleaningRoutine();
        }
        else if(name.equals("gb")) {
            FileStore.staticSuperCleaningRoutine();
        }
        else if(name.equals("gd")) {
            NamedPosition.staticSuperCleaningRoutine();
        }
        else if(name.equals("ge")) {
            TextLabel.staticSuperCleaningRoutine();
        }
        else if(name.equals("gg")) {
            AnimatedSprite.staticSuperCleaningRoutine();
        }
        else if(name.equals("gh")) {
            SocketLink.staticSuperCleaningRoutine();
        }
        else if(name.equals("gk")) {
            TextLayout.staticSuperCleaningRoutine();
        }
        else if(name.equals("gm")) {
            NamedLink.staticSuperCleaningRoutine();
        }
        else if(name.equals("gn")) {
            ShortcutEditor.staticSuperCleaningRoutine();
        }
        else if(name.equals("go")) {
            TextLine.staticSuperCleaningRoutine();
        }
        else if(name.equals("gp")) {
            Attribute.staticSuperCleaningRoutine();
        }
        else if(name.equals("hh")) {
            StatusQuery.staticSuperCleaningRoutine();
        }
        else if(name.equals("jimm.Jimm")) {
            // Compared as a full string, so only the exact text jimm.Jimm reaches this class; a
            // bare "Jimm" matches no key.
            jimm.Jimm.staticSuperCleaningRoutine();
        }
        else if(name.equals("hl")) {
            // The last branch; a name that fails here, such as "x", leaves cleanClass with no call
            // made, exactly as in reinitClass.
            MessageScreen.staticSuperCleaningRoutine();
        }
    }
}
