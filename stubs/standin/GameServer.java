/*
 * Stand-in for the game's server, which can't be had. It holds no game content: it listens on a
 * loopback port, answers the client's handshake through the project's own ProtocolHandler, prints
 * every message the client sends, sends the messages typed on its standard input (one a line,
 * "TARGET.ACTION param"), answers the client's resource requests with the files of a folder, and
 * takes file uploads, printing their length and digest.
 *
 *   java -cp "target/classes:target/lib/*" standin.GameServer [port [folder]]
 *
 * A param is "text", a number, #NAME (the id of a name), true/false, a list [a, b, ...] of params,
 * a page in the markup the client reads (<body>...</body>, optionally after <title>...</title>),
 * a page of plain text with {icons} and {g.TARGET.ACTION(args);}links{;} in single quotes, or a
 * window: window FLAGS PLACE WIDTH% HEIGHT% PAGE (flags 1 transient, 2 modal; place bits 1/2/3
 * left/right/centre, 4/8/12 top/bottom/middle), or a command the client runs, s.TARGET.ACTION(args)
 * (to the end of the line; l, g or s as in its pages' scripts), or a style table: style N=M ...
 * (the client's default one, its entry N replaced by its entry M), or a widget Widgets builds
 * (progress, clock, scroll, menu, cards, tabs, bar, footer, history). TARGET and ACTION are
 * EventType constant names (ADD_DIALOGUE) or packed names (ADDDLG). Resource requests for .htm
 * names are answered with the page the file's markup makes, .map names with the map the file
 * holds, others with the file as an image; a name the folder lacks with no object (null). The
 * last map's sector requests are answered with the folder's file NAME.KEY (the map's name less
 * ".map", the sector's key).
 */
package standin;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.MessageDigest;
import java.util.Vector;

import unnamed.AlignedWidget;
import unnamed.ChunkCodec;
import unnamed.GameCommand;
import unnamed.ScriptCommand;
import unnamed.CommandHandler;
import unnamed.Connection;
import unnamed.DataInput;
import unnamed.ElementList;
import unnamed.EventForwarder;
import unnamed.EventType;
import unnamed.Flag;
import unnamed.HtmlPage;
import unnamed.IntValue;
import unnamed.ObjectCodec;
import unnamed.ObjectWriter;
import unnamed.Point;
import unnamed.ProtocolHandler;
import unnamed.Quad;
import unnamed.StreamableValue;
import unnamed.StreamDataInput;
import unnamed.StyleTable;
import unnamed.TextValue;
import unnamed.WindowWidget;

public final class GameServer {
    private final File folder;
    private EventForwarder commands;
    private final Vector log = new Vector();
    private ServerSocket listener;
    private Link current;

    public GameServer(File folder) {
        this.folder = folder;
    }

    public static void main(String[] args) throws Exception {
        GameServer server = new GameServer(new File(args.length > 1 ? args[1] : "."));
        Widgets.device();
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 5005);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (line.trim().length() > 0) {
                server.send(line.trim());
            }
        }
    }

    /** Listens on the loopback port and serves each client that connects on a thread of its own. */
    public void start(int port) throws IOException {
        listener = new ServerSocket(port, 5, InetAddress.getByName("127.0.0.1"));
        print("listening on 127.0.0.1:" + listener.getLocalPort());
        Thread accept = new Thread() {
            public void run() {
                try {
                    while (true) {
                        final Socket socket = listener.accept();
                        new Thread() {
                            public void run() {
                                serve(socket);
                            }
                        }.start();
                    }
                } catch (IOException e) {
                    print("stopped listening: " + e);
                }
            }
        };
        accept.setDaemon(true);
        accept.start();
    }

    /** Stops listening and drops the client, as a server that goes away. */
    public synchronized void stop() throws IOException {
        listener.close();
        if (current != null) {
            current.close();
        }
    }

    /** Everything printed so far, a line an entry. */
    public Vector log() {
        return log;
    }

    private void print(String line) {
        System.out.println(line);
        log.addElement(line);
    }

    /** Runs one client's connection until it drops; typed messages go to the newest client. */
    private void serve(Socket socket) {
        print("client connected");
        Link link = new Link(socket);
        final Resources resources = new Resources();
        EventForwarder forwarder = new EventForwarder(new CommandHandler() {
            /** Prints a message of the client; a resource request is answered from the folder. */
            public void handle(GameCommand command) {
                print("kind 0 " + name(command.target) + "." + name(command.action) + " " + describe(command.param));
                if (command.target == EventType.TARGET_LOADER && command.action == EventType.ACTION_LOAD
                        && command.param instanceof TextValue) {
                    resources.answer(((TextValue) command.param).text);
                }
                resources.sector(command);
            }
        });
        ProtocolHandler handler = new ProtocolHandler(link, new ChunkCodec[] {forwarder, new Upload(), resources}, false);
        synchronized (this) {
            commands = forwarder;
            current = link;
        }
        try {
            while (link.isOpen()) {
                synchronized (this) {
                    handler.flushOutgoing();
                    handler.receive();
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            print("connection ended: " + e);
        }
        synchronized (this) {
            if (commands == forwarder) {
                commands = null;
            }
        }
        link.close();
    }

    /** Sends one input line to the newest client. */
    public void send(String line) {
        try {
            send(parseCommand(line));
        } catch (Exception e) {
            print("not sent: " + e);
        }
    }

    private synchronized void send(GameCommand command) throws IOException {
        if (commands == null) {
            print("not sent: no client");
            return;
        }
        commands.dispatch(command);
        print("sent " + name(command.target) + "." + name(command.action) + " " + describe(command.param));
    }

    static GameCommand parseCommand(String line) throws Exception {
        int dot = line.indexOf('.');
        int end = line.indexOf(' ');
        if (end < 0) {
            end = line.length();
        }
        int target = id(line.substring(0, dot));
        int action = id(line.substring(dot + 1, end));
        Parser parser = new Parser(line.substring(end).trim());
        StreamableValue param = parser.atEnd() ? null : parser.value();
        if (action == EventType.RUNNING_LINE && param instanceof HtmlPage) {
            // The ticker's item is as wide as its text: the default width, not a page's 100%.
            Widgets.field(AlignedWidget.class, "alignPercentX").setInt(param, 0);
        }
        return new GameCommand(target, action, param);
    }

    /** An EventType constant's value, or the id a packed name stands for. */
    static int id(String name) throws Exception {
        try {
            return EventType.class.getField(name).getInt(null);
        } catch (NoSuchFieldException e) {
            return packed(name);
        }
    }

    /** The id a packed name stands for; a name that can't be packed is refused. */
    static int packed(String name) {
        if (EventType.idOf(name) == EventType.NO_ID) {
            throw new IllegalArgumentException("no such name: " + name);
        }
        return EventType.idOf(name);
    }

    /** The packed name of an id, with the EventType constant that holds it. */
    static String name(int id) {
        Field[] fields = EventType.class.getFields();
        for (int i = 0; i < fields.length; i++) {
            try {
                if (fields[i].getType() == int.class && fields[i].getInt(null) == id) {
                    return EventType.codeName(id) + "(" + fields[i].getName() + ")";
                }
            } catch (IllegalAccessException e) {
                // public fields only
            }
        }
        return EventType.codeName(id);
    }

    static String describe(Object value) {
        if (value instanceof TextValue) {
            return ((TextValue) value).text == null ? "null" : "\"" + ((TextValue) value).text + "\"";
        } else if (value instanceof IntValue) {
            return String.valueOf(((IntValue) value).value);
        } else if (value instanceof Flag) {
            return String.valueOf(((Flag) value).value);
        } else if (value instanceof Point) {
            return "(" + ((Point) value).x + ", " + ((Point) value).y + ")";
        } else if (value instanceof ElementList) {
            ElementList list = (ElementList) value;
            StringBuffer text = new StringBuffer("[");
            for (int i = 0; i < list.size(); i++) {
                text.append(i > 0 ? ", " : "").append(describe(list.getItem(i)));
            }
            return text.append("]").toString();
        }
        return value == null ? "" : value.getClass().getName();
    }

    /** Builds a page with the client's own markup parser. */
    static HtmlPage page(byte[] markup) throws Exception {
        HtmlPage page = new HtmlPage();
        Method parse = HtmlPage.class.getDeclaredMethod("parseHtml", DataInput.class);
        parse.setAccessible(true);
        parse.invoke(page, new Object[] {new StreamDataInput(new ByteArrayInputStream(markup))});
        return page;
    }

    /** Reads the params of an input line. */
    static final class Parser {
        private final String text;
        private int pos = 0;

        Parser(String text) {
            this.text = text;
        }

        boolean atEnd() {
            return pos >= text.length();
        }

        StreamableValue value() throws Exception {
            while (text.charAt(pos) == ' ') {
                pos++;
            }
            char c = text.charAt(pos);
            if (c == '"') {
                int close = text.indexOf('"', pos + 1);
                String value = text.substring(pos + 1, close);
                pos = close + 1;
                return new TextValue(value);
            } else if (c == '\'') {
                int close = text.indexOf('\'', pos + 1);
                HtmlPage page = new HtmlPage();
                page.appendText(text.substring(pos + 1, close));
                pos = close + 1;
                return page;
            } else if (c == '<') {
                String markup = text.substring(pos);
                pos = text.length();
                return page(markup.getBytes("windows-1251"));
            } else if (c == '[') {
                ElementList list = new ElementList();
                pos++;
                while (text.charAt(pos) != ']') {
                    list.add(value());
                    while (text.charAt(pos) == ' ' || text.charAt(pos) == ',') {
                        pos++;
                    }
                }
                pos++;
                return list;
            } else if ("lgsLGS".indexOf(c) >= 0 && text.startsWith(".", pos + 1)) {
                // A command the client runs (s.TARGET.ACTION(args)), to the end of the line.
                String command = text.substring(pos);
                pos = text.length();
                return new ScriptCommand(new StreamDataInput(new ByteArrayInputStream(command.getBytes("windows-1251"))));
            }
            int end = pos;
            while (end < text.length() && ",] ".indexOf(text.charAt(end)) < 0) {
                end++;
            }
            String word = text.substring(pos, end);
            pos = end;
            if (word.equals("true") || word.equals("false")) {
                return new Flag(word.equals("true"));
            } else if (word.startsWith("#")) {
                return new IntValue(packed(word.substring(1)));
            } else if (word.equals("window")) {
                WindowWidget window = new WindowWidget();
                window.flags = (byte) ((IntValue) value()).value;
                window.index = ((IntValue) value()).value;
                window.setAlignPercentX(((IntValue) value()).value);
                window.setAlignPercentY(((IntValue) value()).value);
                window.setContent((HtmlPage) value());
                return window;
            } else if (word.equals("style")) {
                // The client's default style table, each N=M replacing its entry N by its entry M.
                StyleTable table = new StyleTable();
                StreamableValue[] styles = (StreamableValue[]) Widgets.field(StyleTable.class, "styles").get(table);
                StreamableValue[] defaults = (StreamableValue[]) styles.clone();
                String[] pairs = text.substring(pos).trim().split(" +");
                for (int i = 0; i < pairs.length && pairs[i].length() > 0; i++) {
                    int eq = pairs[i].indexOf('=');
                    styles[Integer.parseInt(pairs[i].substring(0, eq))] = defaults[Integer.parseInt(pairs[i].substring(eq + 1))];
                }
                pos = text.length();
                return table;
            } else if (Widgets.builds(word)) {
                return Widgets.build(word, this);
            }
            return new IntValue(Integer.parseInt(word));
        }
    }

    /** The socket as the project's Connection, so its ProtocolHandler runs the server's side. */
    static final class Link extends Connection {
        private final Socket socket;
        private boolean open = true;

        Link(Socket socket) {
            this.socket = socket;
            try {
                reader = new DataInput(socket.getInputStream(), (byte) -1);
                writer = new ObjectWriter(socket.getOutputStream(), (byte) -1);
            } catch (IOException e) {
                open = false;
            }
        }

        public boolean isOpen() {
            return open && !socket.isClosed();
        }

        public void close() {
            open = false;
            try {
                socket.close();
            } catch (IOException e) {
                // closing anyway
            }
        }
    }

    /** Kind 1: a file upload, its length then its bytes. */
    final class Upload implements ChunkCodec {
        private byte[] data = null;
        private int received = 0;

        public byte kind() {
            return 1;
        }

        public void attach(ProtocolHandler handler, byte kind) {
        }

        public boolean writeChunk(ObjectWriter output) {
            return false;
        }

        public boolean readChunk(DataInput input) throws IOException {
            if (data == null) {
                data = new byte[input.readVarInt()];
                received = 0;
            }
            int count = Math.min(data.length - received, input.available());
            if (count > 0) {
                received += input.readInto(data, received, count);
            }
            if (received < data.length) {
                return true;
            }
            try {
                byte[] digest = MessageDigest.getInstance("MD5").digest(data);
                StringBuffer hex = new StringBuffer();
                for (int i = 0; i < digest.length; i++) {
                    hex.append(Integer.toHexString((digest[i] & 0xFF) | 0x100).substring(1));
                }
                print("kind 1 upload " + data.length + " bytes, md5 " + hex);
            } catch (Exception e) {
                print("kind 1 upload " + data.length + " bytes");
            }
            data = null;
            return false;
        }
    }

    /** Kind 2: resources, each a frame with the asked name and the object read from the folder (or null). */
    final class Resources implements ChunkCodec {
        private final Vector frames = new Vector();
        // The last map answered: its name less ".map", and its ids: target, reply and request.
        private String map;
        private int[] mapIds;

        /**
         * Answers a sector request of the last map answered (its target and request action, the
         * sector's key) with the map's reply [key, sector], the sector read from the folder's file
         * NAME.KEY, which holds its fields as a .map holds its embedded sector.
         */
        void sector(GameCommand request) {
            if (mapIds == null || request.target != mapIds[0] || request.action != mapIds[2]) {
                return;
            }
            File file = new File(folder, map + "." + describe(request.param));
            try {
                Quad sector = new Quad();
                sector.readValue(new DataInput(new ByteArrayInputStream(read(file)), (byte) 18));
                ElementList reply = new ElementList();
                reply.add((IntValue) request.param);
                reply.add(sector);
                send(new GameCommand(mapIds[0], mapIds[1], reply));
            } catch (Exception e) {
                print("no sector " + file + ": " + e);
            }
        }

        /** Queues the reply to a request for "!name". */
        void answer(String request) {
            String name = request.substring(1);
            File file = new File(folder, name);
            try {
                byte[] bytes = file.isFile() ? read(file) : null;
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                ObjectWriter body = new ObjectWriter(buffer, (byte) 18);
                body.writeUtf(request);
                if (bytes == null) {
                    // A name the folder lacks: no object, so the client marks it missing.
                    ObjectCodec.writeObject(body, null);
                } else if (name.endsWith(".htm")) {
                    ObjectCodec.writeObject(body, page(bytes));
                } else if (name.endsWith(".map")) {
                    // A map, as ObjectCodec reads a widget: tag 99, widget type 10 (MapView), then
                    // the file, which holds MapView's fields as a "!" .map in the jar does.
                    body.writeByte(99);
                    body.writeByte(10);
                    body.write(bytes);
                    // Its ids follow its mode (a byte), its sizes (4 shorts) and its cell file's name.
                    DataInput fields = new DataInput(new ByteArrayInputStream(bytes, 9, bytes.length - 9), (byte) 18);
                    fields.readString();
                    mapIds = new int[] {fields.readIntValue(), fields.readIntValue(), fields.readIntValue()};
                    map = name.substring(0, name.length() - 4);
                } else {
                    // An image, as ImageBox reads it: tag 4, kind 1 (kept in the record store),
                    // the PNG's length and bytes.
                    body.writeByte(4);
                    body.writeByte(1);
                    body.writeInt(bytes.length);
                    body.write(bytes);
                }
                byte[] table = body.toByteArray();
                byte[] object = buffer.toByteArray();
                ByteArrayOutputStream frame = new ByteArrayOutputStream();
                ObjectWriter out = new ObjectWriter(frame, (byte) 18);
                out.writeByte(2);
                out.writeCompactInt(table.length + object.length + 1);
                out.writeBoolean(false);
                out.write(table);
                out.write(object);
                out.flush();
                frames.addElement(frame.toByteArray());
                print("answering " + request + (bytes == null ? " with null: no " + file : " with " + file + " (" + bytes.length + " bytes)"));
            } catch (Exception e) {
                print("no resource " + file + ": " + e);
            }
        }

        public byte kind() {
            return 2;
        }

        public void attach(ProtocolHandler handler, byte kind) {
        }

        public boolean writeChunk(ObjectWriter output) {
            if (frames.isEmpty()) {
                return false;
            }
            try {
                output.write((byte[]) frames.elementAt(0));
                frames.removeElementAt(0);
            } catch (IOException e) {
                print("resource not sent: " + e);
            }
            return true;
        }

        public boolean readChunk(DataInput input) {
            return false;
        }
    }

    static byte[] read(File file) throws IOException {
        FileInputStream in = new FileInputStream(file);
        try {
            byte[] bytes = new byte[(int) file.length()];
            int done = 0;
            while (done < bytes.length) {
                done += in.read(bytes, done, bytes.length - done);
            }
            return bytes;
        } finally {
            in.close();
        }
    }
}
