/*
 * Part of the stand-in game server (GameServer): the widgets its input lines name that the page
 * markup has no tag for, built as the game's server would send them, each through the client's own
 * classes (their constructors, or their readValue from the fields written in the order it reads
 * them). Each is a param of an input line:
 *
 *   progress VALUE MAX            a progress bar (ProgressBar)
 *   clock SECONDS                 a clock that starts at that time (CountdownClock)
 *   scroll PARAM                  a scrolling view of the page or widget PARAM (ScrollView)
 *   menu #NAME "option"... ["#CLICK script"]
 *                                 a drop-down menu button (ScrollPanel) whose list (named NAME, the
 *                                 options' keys their numbers from 0) is built as a select's
 *   select #NAME "option"... ["#CLICK script"]
 *                                 a select (ActorNode) of that list, which reports the chosen key
 *   cards #NAME "header" PARAM ...  cards (CardPanel) named NAME: a header and a body a card
 *   tabs ["tab #SELECT script", ...]  tabs (PagedView): each a tab and what it runs when selected
 *   bar "left #CLICK script" "middle ..." "right ..."
 *                                 a softkey bar (Dialog) of buttons and their scripts; "" leaves a
 *                                 place empty
 *   footer PARAM PAGE             the page with the bar or tabs PARAM below it
 *   history N PAGE                the page with history flags N (1 kept in a window's history when
 *                                 it replaces another, 3 also merged with the next such page)
 *
 * 'text' is a page of text (with {icons} and {g.TARGET.ACTION(args);}links{;}) as in GameServer.
 */
package standin;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Vector;

import org.microemu.app.Common;
import org.microemu.app.Headless;
import org.microemu.app.util.DeviceEntry;
import org.microemu.device.DeviceFactory;
import org.microemu.device.impl.DeviceImpl;
import org.microemu.device.j2se.J2SEDevice;

import unnamed.ActorNode;
import unnamed.BooleanElement;
import unnamed.CardPanel;
import unnamed.CommandFactory;
import unnamed.CountdownClock;
import unnamed.DataInput;
import unnamed.Dialog;
import unnamed.ElementList;
import unnamed.Fieldset;
import unnamed.Header;
import unnamed.HtmlPage;
import unnamed.ImageItem;
import unnamed.IntValue;
import unnamed.ObjectCodec;
import unnamed.ObjectWriter;
import unnamed.OptionListBox;
import unnamed.PagedView;
import unnamed.ProgressBar;
import unnamed.ScrollPanel;
import unnamed.ScrollView;
import unnamed.StreamableValue;
import unnamed.StreamDataInput;
import unnamed.TextValue;
import unnamed.Widget;

final class Widgets {
    /** The format the fields are written in here: styles and images inline. */
    private static final byte VERSION = 16;

    private Widgets() {
    }

    /**
     * The client's widgets measure their text when they are built, so a server that builds pages
     * needs a device: MicroEmulator's headless one, when none runs in this JVM.
     */
    static void device() throws Exception {
        if (DeviceFactory.getDevice() == null) {
            Field emulator = Headless.class.getDeclaredField("emulator");
            emulator.setAccessible(true);
            ((Common) emulator.get(new Headless())).initParams(new ArrayList(),
                    new DeviceEntry("Default device", null, DeviceImpl.DEFAULT_LOCATION, true, false), J2SEDevice.class);
        }
    }

    static boolean builds(String word) {
        return " progress clock scroll menu select cards tabs bar footer history ".indexOf(" " + word + " ") >= 0;
    }

    static StreamableValue build(String word, GameServer.Parser parser) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectWriter out = new ObjectWriter(bytes, VERSION);
        if (word.equals("progress")) {
            ProgressBar bar = new ProgressBar();
            bar.animated = false;
            bar.value = number(parser);
            bar.maxValue = number(parser);
            return bar;
        } else if (word.equals("clock")) {
            out.writeLong(number(parser) * 1000L);
            return read(new CountdownClock(), bytes);
        } else if (word.equals("scroll")) {
            // A page goes in an ImageItem, as a window holds its page.
            StreamableValue content = parser.value();
            if (content instanceof HtmlPage) {
                ImageItem item = new ImageItem();
                item.setPage((HtmlPage) content);
                content = item;
            }
            return new ScrollView((Widget) content);
        } else if (word.equals("menu") || word.equals("select")) {
            // The list is built as a select's is, from its options (keyed by their numbers from 0)
            // and script, then given its name; a menu's is read after an empty ScrollView's
            // fields.
            OptionListBox list = new OptionListBox();
            list.nameId = number(parser);
            StringBuffer select = new StringBuffer();
            while (!parser.atEnd()) {
                String text = ((TextValue) parser.value()).text;
                if (text.startsWith("#")) {
                    select.append("<script>").append(text);
                } else {
                    select.append("<option>").append(text).append("</option>");
                }
            }
            list.parseChildren(markup(select + "</select>"), "/select");
            if (word.equals("select")) {
                // A select (ActorNode): no frame, the default size, then the list it opens on SHOW_LIST.
                out.writeBoolean(false);
                out.writeCompactInt(0);
                out.writeCompactInt(0);
                list.writeValue(out);
                return read(new ActorNode(), bytes);
            }
            new ScrollView().writeValue(out);
            list.writeValue(out);
            return read(new ScrollPanel(), bytes);
        } else if (word.equals("cards")) {
            Fieldset base = new Fieldset();
            base.nameId = number(parser);
            Vector cards = new Vector();
            while (!parser.atEnd()) {
                cards.addElement(parser.value());
            }
            base.writeValue(out);
            out.writeCompactInt(cards.size() / 2);
            for (int i = 0; i + 1 < cards.size(); i += 2) {
                out.writeBoolean(true);
                new Header(((TextValue) cards.elementAt(i)).text, null).writeValue(out);
                ObjectCodec.writeObject(out, (StreamableValue) cards.elementAt(i + 1));
            }
            return read(new CardPanel(), bytes);
        } else if (word.equals("tabs")) {
            ElementList tabs = (ElementList) parser.value();
            new BooleanElement().writeValue(out);
            out.writeInt(tabs.size());
            for (int i = 0; i < tabs.size(); i++) {
                String tab = ((TextValue) tabs.getItem(i)).text;
                Fieldset label = new Fieldset();
                label.appendText(label(tab));
                ImageItem item = new ImageItem();
                item.setContent(label);
                item.writeValue(out);
                new CommandFactory(markup(script(tab))).writeValue(out);
            }
            return read(new PagedView(), bytes);
        } else if (word.equals("bar")) {
            Widget[] places = new Widget[3];
            for (int i = 0; i < 3; i++) {
                String place = ((TextValue) parser.value()).text;
                if (place.length() > 0) {
                    places[i] = new Header(label(place), new CommandFactory(markup(script(place))));
                }
            }
            return new Dialog(places[0], places[1], places[2]);
        } else if (word.equals("footer")) {
            Widget footer = (Widget) parser.value();
            HtmlPage page = (HtmlPage) parser.value();
            page.footer = footer;
            return page;
        } else {
            int flags = number(parser);
            HtmlPage page = (HtmlPage) parser.value();
            field(Fieldset.class, "historyFlags").setByte(page, (byte) flags);
            return page;
        }
    }

    private static int number(GameServer.Parser parser) throws Exception {
        return ((IntValue) parser.value()).value;
    }

    /** The words of "label #ACTION script" before its script. */
    private static String label(String text) {
        return text.indexOf('#') < 0 ? text : text.substring(0, text.indexOf('#')).trim();
    }

    /** The script of "label #ACTION script": what a button or tab runs, as a page's script reads. */
    private static String script(String text) {
        return text.indexOf('#') < 0 ? "" : text.substring(text.indexOf('#'));
    }

    /** Markup as the client's parsers read it, ended by a tag. */
    private static DataInput markup(String text) throws Exception {
        return new StreamDataInput(new ByteArrayInputStream((text + "<").getBytes("windows-1251")));
    }

    static Field field(Class owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** The widget's fields, read as the client reads them. */
    private static StreamableValue read(StreamableValue widget, ByteArrayOutputStream bytes) throws Exception {
        widget.readValue(new DataInput(new ByteArrayInputStream(bytes.toByteArray()), VERSION));
        return widget;
    }
}
