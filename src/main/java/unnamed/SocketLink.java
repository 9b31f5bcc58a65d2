/*
 * Carries packets over a TCP socket opened through the MIDP Connector. connect opens the streams
 * and starts run on a worker thread. run reads framed packets into the received vector and wakes
 * whoever waits on Network's lock. send numbers and writes packets while holding the output
 * stream's lock. A shared closed flag ends the reader loop, and both connect and the reader use it
 * to ignore errors that come after close.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.io.Connector;
import javax.microedition.io.SocketConnection;

import calrarel.CalraRel;

public final class SocketLink extends NetworkLink implements Runnable
{
	public SocketLink(Network network) {}
	
	private SocketConnection socket;
	
	private InputStream input;
	
	private OutputStream output;
	
	private int messageNumber;
	
	public final synchronized void connect(String address)
	{
		try
		{
			try
			{
				// Only IllegalArgumentException always becomes code 122. The other two failures
				// raise a code only while the link is still open.
				this.socket = (SocketConnection)Connector.open("socket://" + address, Connector.READ_WRITE);
				this.input = this.socket.openInputStream();
				this.output = this.socket.openOutputStream();
				setClosed(false);
				// The reader thread is started before the frame and message numbers are set, so
				// run() may begin while they still hold old values.
				this.worker = new Thread(this);
				this.worker.start();
				Network.frameNumber = Network.firstFrameNumber();
				this.messageNumber = 2;
			}
			catch(ConnectionNotFoundException e)
			{
				if(!isClosed()) throw new CodedException(121, 0);
			}
			catch(IllegalArgumentException e)
			{
				throw new CodedException(122, 0);
			}
			catch(IOException e)
			{
				if(!isClosed()) throw new CodedException(120, 20);
			}
		}
		catch(Throwable undeclared)
		{
			throw rethrow(undeclared);
		}
	}
	
	public final void send(Packet packet)
	{
		try
		{
			if(this.output == null)
			{
				throw new CodedException(123, 0);
			}
			else
			{
				// Holding the output lock keeps the numbering and writing of one packet from
				// interleaving with another sender.
				synchronized(this.output)
				{
					// Every packet takes the next shared frame number. Only OutboundMessage
					// packets also get a per-link message number, which connect resets to 2.
					packet.setFrameNumber(Network.nextFrameNumber());
					if(packet instanceof OutboundMessage)
					{
						((OutboundMessage)packet).number = this.messageNumber++;
					}
					try
					{
						byte[] bytes;
						this.output.write(bytes = packet.toBytes());
						this.output.flush();
						// A fixed 51 is added to each sent packet's byte count, as 57 is to each
						// received body.
						TrafficStats.recordSent(bytes.length + 51);
					}
					catch(IOException e)
					{
						// Marking the link closed lets the reader loop stop and keeps its own read
						// failure from being reported again.
						setClosed(true);
						throw new CodedException(120, 3);
					}
				}
			}
		}
		catch(Throwable undeclared)
		{
			throw rethrow(undeclared);
		}
	}
	
	public final int getLocalPort()
	{
		try
		{
			return this.socket.getLocalPort();
		}
		catch(IOException e)
		{
			return 0;
		}
	}
	
	public final byte[] getLocalAddress()
	{
		try
		{
			return PacketReader.parseAddress(this.socket.getLocalAddress());
		}
		catch(IOException e)
		{
			return new byte[4];
		}
	}
	
	public final void run()
	{
		// Bytes 0 and 4-5 of the six-byte header are used below: the marker byte and the body
		// length.
		byte[] header = new byte[6];
		synchronized(this)
		{
			this.received = new Vector();
		}
		try
		{
			while(!isClosed())
			{
				int offset = 0;
				// When setting 64 is 1, the loop polls available() every 250 ms instead of
				// blocking in read. Once close() nulls the stream, the resulting
				// NullPointerException ends the thread.
				if(Strings.getInt(64) == 1)
				{
					while(this.input.available() == 0)
					{
						Thread.sleep(250L);
					}
					if(this.input == null)
					{
						return;
					}
				}
				int read;
				// A short read continues at offset. For example, reads of 4 and then 2 bytes fill
				// the header and stop the loop.
				while((read = this.input.read(header, offset, header.length - offset)) != -1
					&& (offset += read) < header.length)
				{}
				if(read == -1)
				{
					setClosed(true);
					return;
				}
				if(PacketReader.getByte(header, 0) != 42)
				{
					throw new CodedException(124, 0);
				}
				int length = PacketReader.readShort(header, 4);
				if(length < 0)
				{
					throw new CodedException(124, 0);
				}
				// grow the body as data arrives instead of allocating the announced length up front
				byte[] chunk = new byte[Math.min(length, 1024)];
				// For a length of 3000, the body arrives in reads of at most 1024, 1024 and 952
				// bytes.
				ByteArrayOutputStream bodyStream = new ByteArrayOutputStream(chunk.length);
				int bodyOffset = 0;
				int bodyRead = 0;
				while(bodyOffset < length
					&& (bodyRead = this.input.read(chunk, 0, Math.min(chunk.length, length - bodyOffset))) != -1)
				{
					bodyStream.write(chunk, 0, bodyRead);
					bodyOffset += bodyRead;
				}
				// The end of the stream before the full body means the peer closed. A zero length
				// skips the loop with bodyRead still 0.
				if(bodyRead == -1)
				{
					setClosed(true);
					return;
				}
				byte[] body = bodyStream.toByteArray();
				// Consumers of received get the header and body joined as one array.
				byte[] packet = new byte[header.length + body.length];
				System.arraycopy(header, 0, packet, 0, header.length);
				System.arraycopy(body, 0, packet, header.length, body.length);
				TrafficStats.recordReceived(bodyOffset + 57);
				synchronized(this.received)
				{
					this.received.addElement(packet);
				}
				synchronized(Network.getLock())
				{
					Network.getLock().notify();
				}
			}
		}
		catch(NullPointerException e)
		{
			return;
		}
		catch(InterruptedException e)
		{
			return;
		}
		catch(CodedException e)
		{
			CodedException.report(e);
			return;
		}
		catch(IOException e)
		{
			// The IO error is reported only while the link is open and is still Network's active
			// link.
			if(!isClosed() && Network.activeLink == this)
			{
				CodedException.report(new CodedException(120, 1));
			}
			setClosed(true);
		}
	}
	
	public final void close()
	{
		// Setting the flag first makes the reader treat the coming stream failures as expected.
		// Each close has its own try, so one failure does not skip the rest.
		setClosed(true);
		try
		{
			this.input.close();
		}
		catch(Exception e) {}
		this.input = null;
		try
		{
			this.output.close();
		}
		catch(Exception e) {}
		this.output = null;
		try
		{
			this.socket.close();
		}
		catch(Exception e) {}
		this.socket = null;
	}
	
	/** Rethrows the given throwable without declaring it. */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		// Because T is erased, a checked throwable passes without being declared. The return type
		// lets callers write throw rethrow(...).
		throw (T)thrown;
	}
	
static
{
	CalraRel.classLoaded("gh");
}

public static void staticClinitSuperClone()
{
	CalraRel.classLoaded("gh");
}

public static void staticSuperCleaningRoutine()
{}


}
