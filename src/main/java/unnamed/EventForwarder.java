/*
 * Links a byte-chunk stream to a CommandHandler: dispatch sends an outgoing GameCommand through
 * the inherited owner, and each incoming payload is decoded into a GameCommand and handed to the
 * target set at construction.
 */
package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

//事件转发器
public final class EventForwarder extends ByteChunkReader {
    private CommandHandler target;

    static {
        CalraRel.classLoaded("do");
    }

    public final String toString() {
        return "CLASS{37}";
    }

    public EventForwarder(CommandHandler target) {
        this.target = target;
    }

    public final void dispatch(GameCommand event) throws IOException {
        owner.send(this, event);
    }

    protected final void processPayload(byte[] data, DataInput input) throws IOException {
        //从数据流中读出事件，转发给目标
        this.target.handle(new GameCommand(input));
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("do");
    }

    public static void staticSuperCleaningRoutine() {}
}
