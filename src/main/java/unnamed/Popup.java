/*
 * Stores command params in a RecordCache keyed by the action's code name and returns the value
 * stored earlier as the command's label.
 */
package unnamed;

public final class Popup extends Identified {
	
	public final String toString() {
		return "CLASS{43}";
	}
	
	private RecordCache store = new RecordCache("UTMEM2", (byte) 0x12);
	
	public Popup(int id) {
		super(id);
	}
	
	public final void handle(GameCommand command) {
		String key = EventType.codeName(command.action);
		if (this.store.containsKey(key))
			command.label = this.store.load(key);
		// Loading comes before storing, so the label gets the earlier value, not this param.
		if (command.param != null)
			this.store.store(key, (StreamableValue) command.param);
	}
	
	static {
		calrarel.CalraRel.classLoaded("ee");
	}
	
	public static void staticClinitSuperClone() {
		calrarel.CalraRel.classLoaded("ee");
	}
	
	public static void staticSuperCleaningRoutine() {
	}
	
}
