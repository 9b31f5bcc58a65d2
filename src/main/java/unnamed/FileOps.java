package unnamed;

import calrarel.CalraRel;

public final class FileOps extends AbstractControl implements ChunkCodec {
	
	public final String toString() {
		return "CLASS{91}";
	}
	
	private static Selectable source = null;
	
	private ScriptCommand doneCommand;
	private ProtocolHandler output;
	private byte kind;
	
	public FileOps(int id) {
		super(id);
	}
	
	public static void setSource(String path) {
		// The outgoing source gets release() before it is replaced.
		if (FileOps.source != null)
			FileOps.source.release();
		FileOps.source = new FileStreamSource(path);
	}
	
	public static void setSource(byte[] data) {
		if (FileOps.source != null)
			FileOps.source.release();
		FileOps.source = new BytesSource(data);
	}
	
	public final void handle(GameCommand cmd) {
		// Without a source, only RESET has an effect: it zeroes busyCount.
		if (source == null) {
			if (cmd.action == EventType.RESET)
				Mine.Main.GameClient.instance.busyCount = 0;
			return;
		}
		if (cmd.action == EventType.QUERY) {
			ElementList reply = new ElementList();
			reply.add(new TextValue(source.getName()));
			reply.add(new IntValue(source.getSize()));
			cmd.label = reply;
		} else if (cmd.action == EventType.RESET) {
			CalraRel.out.println("xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx");
			output.addBytesSent(source.getSize());
			// Only a ScriptCommand param becomes the done command; anything else is logged and the old
			// one kept.
			if (cmd.param instanceof ScriptCommand)
				this.doneCommand = (ScriptCommand) cmd.param;
			else
				ErrorLog.log(this, "Obj=" + ErrorLog.describe(cmd.param));
		}
	}
	
	public final byte kind() {
		return this.kind;
	}
	
	public final void attach(ProtocolHandler output, byte kind) {
		this.output = output;
		this.kind = kind;
	}
	
	public static int getLength() {
		if (source != null)
			return source.getLength();
		return 0;
	}
	
	public static int getPosition() {
		if (source != null)
			return source.getPosition();
		return 0;
	}
	
	/**
	 * A chunk can be written only when both a source and a done command are set.
	 */
	public final boolean isReady() {
		if (source != null && this.doneCommand != null)
			return true;
		return false;
	}
	
	public final boolean writeChunk(ObjectWriter out) {
		if (source == null)
			return false;
		if (this.doneCommand != null) {
			boolean hasMore;
			// When sendChunk reports no more data, the done command runs, then it and the source are
			// cleared. True means more chunks follow.
			if (!(hasMore = source.sendChunk(out, this.kind))) {
				this.doneCommand.handle(this.doneCommand);
				this.doneCommand = null;
				source.release();
				source = null;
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
		source = null;
	}
	
	public static void staticClinitSuperClone() {
		calrarel.CalraRel.classLoaded("ef");
		source = null;
	}
	
	public static void staticSuperCleaningRoutine() {
		source = null;
	}
	
}
