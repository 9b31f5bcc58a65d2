package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import Mine.Main.ElementSlot;

/**
 * Base of the adapters that take whole frames from ProtocolHandler (EventForwarder, ResourceCache).
 * A frame after its kind byte is a compactInt length and that many bytes, as ProtocolHandler.send
 * writes it; they are gathered as they arrive. From version 17 the payload starts with a
 * compressed flag (the rest is LZ-packed when set) and the Node and Background tables; what
 * follows goes to processPayload together with the raw payload bytes.
 */
public abstract class ByteChunkReader implements ChunkCodec {
	protected ProtocolHandler owner;
	private byte kind;
	private byte[] chunk = null;//payload being gathered, null while a length is awaited
	private int received = 0;

	public final byte kind() {
		return kind;
	}

	public final void attach(ProtocolHandler handler, byte kind) {
		owner = handler;
		this.kind = kind;
	}

	/**
	 * Nothing is streamed by the adapter itself: its messages go through ProtocolHandler.send.
	 */
	public final boolean writeChunk(ObjectWriter output) {
		return false;
	}

	/**
	 * Reads what has arrived of the current frame; true while the frame is not complete yet.
	 */
	public final boolean readChunk(DataInput input) throws IOException {
		if (chunk == null) {
			chunk = new byte[input.readVarInt()];
			received = 0;
		}
		int count = chunk.length - received;
		if (count > input.available())
			count = input.available();
		if (count > 0)
			received += input.readInto(chunk, received, count);
		if (received < chunk.length)
			return true;
		byte[] data = chunk;
		chunk = null;
		DataInput payload = new DataInput(new ByteArrayInputStream(data), owner.getPeerVersion());
		if (payload.version >= 17 && payload.readBool()) {
			byte[] packed = new byte[data.length - 1];
			System.arraycopy(data, 1, packed, 0, packed.length);
			payload = new DataInput(new ByteArrayInputStream(ElementSlot.decompressLz(packed)), payload.version);
		}
		payload.readTable();
		processPayload(data, payload);
		return false;
	}

	/**
	 * Drops a partly read frame; ProtocolHandler calls it when the connection is reset.
	 */
	protected void reset() {
		chunk = null;
		received = 0;
	}

	protected abstract void processPayload(byte[] data, DataInput input) throws IOException;
}
