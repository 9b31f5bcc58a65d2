package unnamed;

import calrarel.CalraRel;

public final class FileOps extends AbstractControl implements ChunkCodec {
	
	public final String toString() {
		return "CLASS{91}";
	}
	
	// 
	// Static state
	// 
	private static Selectable current = null;
	
	// 
	// Instance state
	// 
	private Command3 target;
	private ProtocolHandler output;
	private byte mode;
	
	// 
	// Constructor
	// 
	public FileOps(int id) {
		super(id);
	}
	
	// 
	// Static methods
	// 
	public static void setSource(String path) {
		// The outgoing source gets select() before it is replaced.
		if (FileOps.current != null)
			FileOps.current.select();
		FileOps.current = new FileStreamSource(path);
	}
	
	public static void setSource(byte[] data) {
		if (FileOps.current != null)
			FileOps.current.select();
		FileOps.current = new BytesSource(data);
	}
	
	// 
	// Methods
	// 
	public final void handle(Command2 cmd) {
		// Without a source, only RESET has an effect: it zeroes busyCount.
		if (current == null) {
			if (cmd.action == EventType.RESET)
				Mine.Main.GameClient.instance.busyCount = 0;
			return;
		}
		if (cmd.action == EventType.QUERY) {
			ElementList listCopy = new ElementList();
			listCopy.add(new TextValue(current.getLabel()));
			listCopy.add(new IntValue(current.getIndex()));
			cmd.label = listCopy;
		} else if (cmd.action == EventType.RESET) {
			CalraRel.out.println("xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx");
			output.addBytesSent(current.getIndex());
			// Only a Command3 param becomes the target; anything else is logged and the old target
			// kept.
			if (cmd.param instanceof Command3)
				this.target = (Command3) cmd.param;
			else
				ErrorLog.log(this, new StringBuffer().append("Obj=").append(ErrorLog.describe(cmd.param)).toString());
		}
	}
	
	public final byte kind() {
		return this.mode;
	}
	
	public final void attach(ProtocolHandler output, byte mode) {
		this.output = output;
		this.mode = mode;
	}
	
	public static int getLength() {
		if (current != null)
			return current.getHeight();
		return 0;
	}
	
	public static int getPosition() {
		if (current != null)
			return current.getWidth();
		return 0;
	}
	
	/**
	 * A chunk can be written only when both a source and a target are set.
	 */
	public final boolean isReady() {
		if (current != null && this.target != null)
			return true;
		return false;
	}
	
	public final boolean writeChunk(ObjectWriter ou) {
		if (current == null)
			return false;
		if (this.target != null) {
			boolean hasMore;
			// When save reports no more data, the target is notified, then target and source are
			// cleared. True means more chunks follow.
			if (!(hasMore = current.save(ou, this.mode))) {
				this.target.handle(this.target);
				this.target = null;
				current.select();
				current = null;
			}
			return hasMore;
		}
		return false;
	}
	
	public final boolean readChunk(DataInput in) {
		return false;
	}
	
	static {
		calrarel.CalraRel.classLoaded("ef");
		current = null;
	}
	
	public static void staticClinitSuperClone() {
		calrarel.CalraRel.classLoaded("ef");
		current = null;
	}
	
	public static void staticSuperCleaningRoutine() {
		current = null;
	}
	
}
