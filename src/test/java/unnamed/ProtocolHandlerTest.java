package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.Vector;

import org.junit.Test;

public class ProtocolHandlerTest {
    /** One end of a pipe pair: what one side writes the other reads. */
    static final class PipeEnd extends Connection {
        PipeEnd(PipedInputStream in, PipedOutputStream out) {
            reader = new DataInput(in, (byte) -1);
            writer = new ObjectWriter(out, (byte) -1);
        }

        public boolean isOpen() {
            return true;
        }

        public void close() {
        }
    }

    static final class Received implements CommandHandler {
        final Vector commands = new Vector();

        public void handle(GameCommand command) {
            commands.addElement(command);
        }
    }

    @Test
    public void commandSentIsReadBackWithTargetActionAndParam() throws IOException {
        PipedInputStream clientIn = new PipedInputStream(1 << 16);
        PipedInputStream serverIn = new PipedInputStream(1 << 16);
        PipeEnd client = new PipeEnd(clientIn, new PipedOutputStream(serverIn));
        PipeEnd server = new PipeEnd(serverIn, new PipedOutputStream(clientIn));
        EventForwarder clientSide = new EventForwarder(new Received());
        Received received = new Received();
        EventForwarder serverSide = new EventForwarder(received);
        ProtocolHandler sender = new ProtocolHandler(client, new ChunkCodec[] {clientSide}, false);
        ProtocolHandler receiver = new ProtocolHandler(server, new ChunkCodec[] {serverSide}, false);

        sender.flushOutgoing();
        receiver.flushOutgoing();
        sender.flushOutgoing();
        ElementList param = new ElementList();
        param.add(new TextValue("Повтор"));
        param.add(new IntValue(240));
        clientSide.dispatch(new GameCommand(EventType.idOf("USER"), EventType.idOf("START"), param));
        sender.flushOutgoing();
        receiver.receive();

        assertEquals(1, received.commands.size());
        GameCommand command = (GameCommand) received.commands.elementAt(0);
        assertEquals("USER", EventType.codeName(command.target));
        assertEquals("START", EventType.codeName(command.action));
        ElementList list = (ElementList) command.param;
        assertEquals("Повтор", list.getStringValueAt(0));
        assertEquals(240, list.getIntValueAt(1));
    }
}
