package unnamed;

/**
 * The target and action ids of GameCommand, and the name that each id packs. A name is one to six
 * upper-case letters or digits, packed base 37 into the 32 bits of the id, so every id goes back to
 * its name; the links and scripts of the server's pages name targets and actions this way
 * ({c.TARGET.ACTION(args);}). The markers at the end are compared by identity.
 */
public final class EventType {
    private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

    /** The id of no name. */
    public static final int NO_ID = 0;
    /** No index or size. */
    public static final int NONE = -1;

    // Targets of the frame's commands: input goes to the top or selected part, view to all parts
    // (layout), screen to the visible ones (paint).
    public static final int INPUT = idOf("INPUT");
    public static final int VIEW = idOf("VIEW");
    public static final int SCREEN = idOf("SCREEN");
    public static final int TARGET_DIRECT = idOf("DIRECT");

    // Actions of each frame.
    public static final int LAYOUT = idOf("LAYOUT");
    public static final int UPDATE = idOf("UPDATE");
    public static final int PAINT = idOf("PAINT");
    public static final int REPAINT = idOf("REPNT");
    public static final int MOVE = idOf("MOVE");
    public static final int PRESS = idOf("PRESS");
    public static final int RELEASE = idOf("RELEAS");
    public static final int CLICK = idOf("CLICK");
    public static final int FOCUS = idOf("FOCUS");
    public static final int QUERY = idOf("QUERY");
    public static final int SELECT = idOf("SELECT");
    public static final int LEFT_SOFTKEY = idOf("LSOFT");
    public static final int RIGHT_SOFTKEY = idOf("RSOFT");
    public static final int KEY_0 = idOf("KEY0");
    public static final int KEY_1 = idOf("KEY1");
    public static final int KEY_2 = idOf("KEY2");
    public static final int KEY_3 = idOf("KEY3");
    public static final int KEY_4 = idOf("KEY4");
    public static final int KEY_5 = idOf("KEY5");
    public static final int KEY_6 = idOf("KEY6");
    public static final int KEY_7 = idOf("KEY7");
    public static final int KEY_8 = idOf("KEY8");
    public static final int KEY_9 = idOf("KEY9");
    public static final int KEY_10 = idOf("KEY10");
    public static final int KEY_11 = idOf("KEY11");

    // Targets of the client and of the server.
    public static final int ROOT = idOf("ROOT");
    public static final int CLIENT = idOf("CLIENT");
    public static final int COMMAND = idOf("CMD");
    public static final int STORAGE = idOf("STORE");
    public static final int POPUP = idOf("POPUP");
    public static final int ALERT = idOf("ALERT");
    public static final int FILES = idOf("FILES");
    public static final int LINK_HANDLER = idOf("LINK");
    public static final int NOTICE = idOf("NOTICE");
    public static final int TARGET_LOADER = idOf("LOADER");
    public static final int TARGET_DEFAULT = idOf("TEXT");
    public static final int KIND_PAGED = idOf("PAGSND");

    // Actions of the client and of the server.
    public static final int ADD_DIALOGUE = idOf("ADDDLG");
    public static final int REMOVE_DIALOGUE = idOf("REMDLG");
    public static final int REMOVE_TRANSIENT = idOf("REMTRN");
    public static final int SHOW_TEXT = idOf("SHOWTX");
    public static final int TEXT_INPUT = idOf("INTEXT");
    public static final int ACTION_TEXT_ENTERED = idOf("ENTER");
    public static final int RUNNING_LINE = idOf("TICKER");
    public static final int SET_STYLE = idOf("STYLE");
    public static final int SET_ADDRESS = idOf("ADDR");
    public static final int SET_HOSTS = idOf("HOSTS");
    public static final int HISTORY_SIZE = idOf("HISTSZ");
    public static final int CALLBACK = idOf("CALLBK");
    public static final int RESPONSE = idOf("RESP");
    public static final int ERROR = idOf("ERROR");
    public static final int CLOSED = idOf("CLOSED");
    public static final int CANCELLED = idOf("CANCEL");
    public static final int DONE = idOf("DONE");
    public static final int SYSTEM_INFO = idOf("SYSINF");
    public static final int RECONNECT = idOf("RECONN");
    public static final int OPEN_LINK = idOf("OPNLNK");
    public static final int ACTION_OPEN = idOf("OPEN");
    public static final int ACTION_LOAD = idOf("LOAD");
    public static final int ACTION_ADD = idOf("ADD");
    public static final int ACTION_REPLACE = idOf("REPLAC");
    public static final int ACTION_RELOAD = idOf("RELOAD");
    public static final int UNDO = idOf("UNDO");
    public static final int REDO = idOf("REDO");
    public static final int NOTHING_TO_UNDO = idOf("NOUNDO");
    public static final int SET_TEXT = idOf("SETTXT");
    public static final int SELECTED_INDEX = idOf("GETIDX");
    public static final int SELECT_INDEX = idOf("SETIDX");
    public static final int SELECT_NEXT = idOf("NEXT");
    public static final int SHOW_LIST = idOf("LIST");
    public static final int FLIP = idOf("FLIP");
    public static final int IGNORE = idOf("IGNORE");
    public static final int STATE = idOf("STATE");
    public static final int TOGGLE = idOf("TOGGLE");
    public static final int VALUE = idOf("VALUE");
    public static final int GET_POSITION = idOf("GETPOS");
    public static final int RESET = idOf("RESET");
    public static final int ACTION_COLLECT_TYPES = idOf("COLTYP");
    public static final int ACTION_COLLECT_ALL = idOf("COLALL");
    public static final int CATEGORY_CONTAINER = idOf("PAGCLK");
    public static final int SEND_SMS = idOf("SMS");
    public static final int CAMERA = idOf("CAMERA");
    public static final int CHOOSE_FILE = idOf("CHOOSE");

    // Markers handed as a command's param or label.
    public static final Object POINTER_PRESS = new Object();
    public static final Object POINTER_CLICK = new Object();
    public static final Object FOCUS_FIRST = new Object();
    public static final Object FOCUS_LAST = new Object();
    /** The selection probes: a pointer may pick any link, the keys one that is not active. */
    public static final Flag HIT_TARGET = new Flag(true);
    public static final Flag LABEL = new Flag(false);
    public static final Object HANDLED = new Object();
    public static final Object RESULT = new Object();
    public static final Object CENTER = new Object();
    public static final Object SCROLLED = new Object();

    private EventType() {
    }

    /**
     * The id of a name; NO_ID for null, an empty name, one longer than six or one with another
     * character.
     */
    public static int idOf(String name) {
        if (name == null || name.length() > 6) {
            return NO_ID;
        }
        long id = 0;
        for (int i = 0; i < name.length(); i++) {
            int code = LETTERS.indexOf(name.charAt(i));
            if (code < 0) {
                return NO_ID;
            }
            id = id * 37 + code + 1;
        }
        return (int) id;
    }

    /** The name an id packs; "" for NO_ID. */
    public static String codeName(int id) {
        long rest = id & 0xFFFFFFFFL;
        StringBuffer name = new StringBuffer();
        while (rest != 0) {
            int code = (int) (rest % 37);
            if (code == 0) {
                return String.valueOf(id);
            }
            name.insert(0, LETTERS.charAt(code - 1));
            rest /= 37;
        }
        return name.toString();
    }
}
