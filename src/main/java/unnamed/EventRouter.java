/*
 * Handlers are keyed by their id, so registering a second handler with the same id replaces the
 * first. Only the table lookup holds the lock; the handler runs outside it.
 */
package unnamed;

import java.util.Hashtable;

import calrarel.CalraRel;

//"routes" events(commands) based on 
//target attribute to appropriate command listener
public final class EventRouter
{
	private Hashtable handlers=new Hashtable();
	
	static {
		CalraRel.classLoaded("b");
	}
	
	public final String toString() {
		return "CLASS{103}";
	}
	
	public final void register(Identified handler) {
		synchronized (this) {
			handlers.put(new Integer(handler.id),handler);
		}
	}
	
	public final boolean dispatch(GameCommand command) {	
		Object listener;
		synchronized (this) {
			listener=handlers.get(new Integer(command.target));
		}
		// dispatch returns false when no handler is registered. Each registered object must also
		// implement CommandHandler, or the cast below throws.
		if (listener==null)
			return false;
		((CommandHandler)listener).handle(command);
		return true;
	}
	
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("b");
	}
	
	public static void staticSuperCleaningRoutine() {
	}
}
