package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import calrarel.CalraRel;

/**
 * Queues framed commands in a shared buffer and sends it after the handshake; incoming frames go
 * to the adapter whose index equals the type byte.
 */
public final class ProtocolHandler
{
	
	private byte state=0;//handshake step, 3 when done
	private long bytesSent=0;//number of bytes on outgoing side
	private long bytesReceived=0;//number of bytes on incoming side
	private byte peerVersion=(byte)0;//version of the remote protocol
	private byte minClientVersion=(byte)0;//oldest client version the peer takes
	private ChunkCodec[] adapters=null;//installed message adapters
	private Connection connection;
	private final Stopwatch idleTimer=new Stopwatch();//time since last traffic
	private int timeoutMillis=15000;//idle time before a keep-alive byte is sent
	private int streamId=-1;
	private final boolean compress;//true if compression enabled
	private byte currentType=-1;//message in progress, -1 if none
	private ByteArrayOutputStream pendingBuffer;//contains pending outgoing messages in ctyp+size+data format
	private ObjectWriter pendingWriter;//output stream that writes into pendingBuffer
	private Object pendingLock;//lock for pendingBuffer and pendingWriter
	static {
		CalraRel.classLoaded("bd");
	}
	
	public final String toString() {
		return "CLASS{9}";
	}
	
	/**
	 * 18 is the version this side sends in the handshake.
	 */
	public final boolean acceptsClient() {
		if (minClientVersion<=(byte)18)
			return true;
		else
			return false;
	}
	
	public final boolean isHandshakeDone() {//send() throws before it
		return state==3;
	}
	
	public final void addBytesSent(long count) {
		bytesSent+=count;
	}
	
	public final void addBytesReceived(long count) {
		bytesReceived+=count;
	}
	
	/**
	 * Capped at 18, so frames are never written in a format newer than our own.
	 */
	public final byte getPeerVersion() {
		if (peerVersion<=18)
			return peerVersion;
		else
			return 18;
	}
	
	private boolean isConnected() {
		if (connection!=null&&connection.isOpen())
			return true;
		state=0;//closed (also by a new address): the next connection starts with a handshake
		return false;
	}

	
	/**
	 * Each adapter's array index becomes its type byte, so array order must match the peer's; an
	 * index above 127 would turn negative.
	 */
	public ProtocolHandler(Connection connection,ChunkCodec[] adapters,boolean compress) {
		pendingLock=new Object();
		this.compress=compress;
		if (connection==null)
			throw new IllegalArgumentException("xcInOut==null");
		if (adapters==null)
			throw new IllegalArgumentException("xcAdapters==null");
		this.connection=connection;
		this.adapters=adapters;
		for (int m=0;m<this.adapters.length;m++) {
			if (this.adapters[m]==null)
				throw new IllegalArgumentException(
					"cAdapters["+m+"]=null");
			this.adapters[m].attach(this,(byte)m);
		}
	}
	
	/**
	 * Returns to handshake step 0 and drops any message in progress; exceptions are only printed,
	 * so reset never throws. The pending buffer is not cleared here.
	 */
	private void reset() {
		try {
			currentType=(byte)-1;
			state=0;
			for (int m=0;m<adapters.length;m++)//a frame read in part is dropped with the connection
				if (adapters[m] instanceof ByteChunkReader)
					((ByteChunkReader)adapters[m]).reset();
			idleTimer.mark();
			if (connection!=null)
				connection.close();
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/*
	 * sends our version and the oldest version we take, then reads the
	 * peer's two; returns true once all steps are done
	 */
	private synchronized boolean performHandshake()
		throws IOException
	{
		// Each step runs once, and a read step waits while no byte is available, so the handshake
		// can span several calls without blocking. E.g. a first call may write 18 and 15 and stop
		// at step 1.
		if (state<3) {
			if (state==0) {
				connection.writer.writeByte(18);
				connection.writer.writeByte(15);
				connection.writer.flush();
				state++;
			}
			if (state==1&&connection.reader.available()>0) {
				peerVersion=connection.reader.readByte();
				state++;
			}
			if (state==2&&connection.reader.available()>0) {
				minClientVersion=connection.reader.readByte();
				state++;
			}
			if (state!=3)
				return false;
		}
		return true;
	}
	
	public final void send(ChunkCodec adapter,GameCommand command)	throws IOException
	{
		// Callers check isHandshakeDone first; sending earlier always throws.
		if (state!=3)
			throw new NullPointerException("Protocol=??????");
		byte[] extraHeader	= null;
		byte[] body			= null;

		ByteArrayOutputStream buffer=null;
		try {
			buffer = new ByteArrayOutputStream();
			ObjectWriter writer;
			writer=new ObjectWriter(buffer,getPeerVersion());
			writer.index=streamId;
			command.writeBody(writer);
			extraHeader=writer.toByteArray();
			body=buffer.toByteArray();
			// The shared buffer is made on first send, using the peer version at that moment.
			synchronized (pendingLock) {//one sender makes the buffer
				if (pendingBuffer==null) {//writer stream not initialized
					pendingBuffer=new ByteArrayOutputStream();
					pendingWriter=new ObjectWriter(
						pendingBuffer,getPeerVersion());
					pendingWriter.index=streamId;
				}
			}
			try {
				int totalBodySize=body.length+(extraHeader!=null?extraHeader.length:0);
				// Compression is tried only for peers 17 and up and bodies over 70 bytes.
				if (compress&&getPeerVersion()>=17&&totalBodySize>70) {
					byte[] combinedData;
					if (extraHeader==null) {
						combinedData=body;
					} else {
						combinedData=new byte[totalBodySize];
						System.arraycopy(
							extraHeader,0,combinedData,
							0,extraHeader.length);
						System.arraycopy(
							body,0,combinedData,
							extraHeader.length,
							body.length);
					}
					byte[] compressedData=Mine.Main.ElementSlot.compressLz(
						combinedData,3
					);
					// The compressed form is used only if it saves more than 10 bytes, e.g. 100
					// bytes must shrink to 89 or fewer.
					if (compressedData.length+10<combinedData.length) {
						synchronized (pendingLock) {
							// Frame: type byte, length counting the flag byte, compression flag,
							// data. E.g. 80 data bytes give length 81.
							pendingWriter.writeByte(adapter.kind());
							pendingWriter.writeCompactInt(compressedData.length+1);
							pendingWriter.writeBoolean(true);
							pendingWriter.write(compressedData);
						}
					} else {
						synchronized (pendingLock) {
							pendingWriter.writeByte(adapter.kind());
							pendingWriter.writeCompactInt(combinedData.length+1);
							pendingWriter.writeBoolean(false);
							pendingWriter.write(combinedData);
						}
					}
				} else {
					if (getPeerVersion()>=17) {
						synchronized (pendingLock) {
							pendingWriter.writeByte(adapter.kind());
							pendingWriter.writeCompactInt(totalBodySize+1);
							pendingWriter.writeBoolean(false);
							if (extraHeader!=null) {
								pendingWriter.write(extraHeader);
							}
							pendingWriter.write(body);
						}
					} else {
						// Peers below 17 get frames with no compression flag byte.
						synchronized (pendingLock) {
							pendingWriter.writeByte(adapter.kind());
							pendingWriter.writeCompactInt(totalBodySize);
							pendingWriter.write(body);
						}		
					}
				}
			} catch (IOException ex) {
				// A failed write discards all pending frames, other senders' included, and then
				// resets the connection.
				synchronized (pendingLock) {
					pendingBuffer.reset();
				}
				reset();
				throw ex;
			}
		}
		finally {
			if (buffer!=null)
				try {
					buffer.close();
				} catch (IOException ex) {
					ex.printStackTrace();
				}
		}
	}
	

	/**
	 * Returns without sending while unconnected or until the handshake completes.
	 */
	public final synchronized void flushOutgoing() throws IOException {
		boolean wroteData;
		try {
			if (!isConnected())
				return;
			if (!performHandshake())
				return;
			wroteData=false;
			try {
				synchronized (pendingLock) {
					if (pendingWriter!=null&&pendingBuffer.size()>0) {
						bytesSent+=pendingBuffer.size();
						connection.writer.write(pendingBuffer.toByteArray());
						pendingBuffer.reset();
						wroteData=true;
					}
				}
				// Adapters write their own chunks after the buffered frames.
				for (int m=0;m<adapters.length;m++) {
					if (adapters[m].writeChunk(connection.writer))
						wroteData=true;
				}
			}
			catch (RuntimeException e) {//a failed write goes on to reset()
				e.printStackTrace();
			}
			if (wroteData) {
				connection.writer.flush();
				idleTimer.mark();
			} else {
				// After timeoutMillis (15000 ms by default) with nothing written, one -1 byte is
				// sent; receive() takes a -1 type byte as no message.
				if (idleTimer.getTimeSinceStart()>timeoutMillis) {
					connection.writer.writeByte(
						(byte)-1
					);
					connection.writer.flush();
					idleTimer.mark();
				}
			}
		} catch (IOException e) {
			reset();
			throw e;
		}
	}
	
	//reads incoming messages and passes them to the adapters
	public final synchronized void receive() throws IOException {
		if (adapters==null)
			return;
		try {
			if (!isConnected())
				return;
			if (!performHandshake())
				return;
			while (isConnected()&&connection.reader.available()>0) {//a message may close it (SET_ADDRESS)
				// A type byte is read only between messages; a message read in part goes on to the
				// same adapter on the next call.
				if (currentType<0) {
					currentType=connection.reader.readByte();
					bytesReceived++;
					if (currentType<-1)
						throw new ProtocolException(
							"Invalid message header. Type="+currentType);
					if (currentType>=adapters.length)//unknown message header
						throw new ProtocolException(
							"Invalid message header. Type="+currentType);
				}
				if (currentType>=0) {
					// A false result ends the message, so the next byte is read as a new type.
					if (!adapters[currentType].readChunk(connection.reader))
						currentType = (byte) -1;
				}
				idleTimer.mark();
			}
		} catch (IOException e) {
			reset();
			throw e;
		}
	}
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bd");
	}
	
	public static void staticSuperCleaningRoutine() {
	}
}
