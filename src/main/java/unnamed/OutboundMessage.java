package unnamed;

/** A request to the messenger's server: FLAP channel 2, SNAC 0x0015/0x0002, TLV 1 (sender, type, number, data). */
public final class OutboundMessage extends Packet {
    int number;
    private final String sender;
    private final byte[] extra;
    private final byte[] data;

    OutboundMessage(String sender, int type, byte[] extra, byte[] data) {
        this.sender = sender;
        this.type = type;
        this.extra = extra;
        this.data = data;
    }

    public final byte[] toBytes() {
        int chunk = 10 + data.length;
        int tlv = 16 + extra.length;
        byte[] out = new byte[tlv + 4 + chunk];
        PacketReader.writeByte(out, 0, 0x2A);
        PacketReader.writeByte(out, 1, 2);
        PacketReader.writeShort(out, 2, frameNumber);
        PacketReader.writeShort(out, 4, out.length - 6);
        PacketReader.writeShort(out, 6, 0x15);
        PacketReader.writeShort(out, 8, 2);
        PacketReader.writeInt(out, 12, number, true);
        System.arraycopy(extra, 0, out, 16, extra.length);
        PacketReader.writeShort(out, tlv, 1);
        PacketReader.writeShort(out, tlv + 2, chunk);
        PacketReader.writeShort(out, tlv + 4, chunk - 2, false);
        PacketReader.writeInt(out, tlv + 6, Long.parseLong(sender), false);
        PacketReader.writeShort(out, tlv + 10, type, false);
        PacketReader.writeShort(out, tlv + 12, number, false);
        System.arraycopy(data, 0, out, tlv + 14, data.length);
        return out;
    }
}
