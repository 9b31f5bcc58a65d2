package unnamed;

/** A reply of the messenger's server: FLAP channel 2, SNAC 0x0015/0x0003, TLV 1 (number, type, sequence, payload). */
public final class InboundPacket extends Packet {
    private final byte[] frame;

    InboundPacket(byte[] frame) {
        this.frame = frame;
        type = PacketReader.getByte(frame, 26) | PacketReader.getByte(frame, 27) << 8;
    }

    /** True for a frame of this kind. */
    static boolean matches(byte[] frame) {
        return frame.length >= 30 && frame[1] == 2 && PacketReader.readShort(frame, 6) == 0x15
                && PacketReader.readShort(frame, 8) == 3;
    }

    final byte[] payload() {
        byte[] payload = new byte[frame.length - 30];
        System.arraycopy(frame, 30, payload, 0, payload.length);
        return payload;
    }

    public final byte[] toBytes() {
        return frame;
    }
}
