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
	
	public final void register(Identified arg0) {
		synchronized (this) {
			handlers.put(new Integer(arg0.id),arg0);
		}
	}
	
	public final boolean dispatch(Command2 arg0) {	
		Object listener;
		synchronized (this) {
			listener=handlers.get(new Integer(arg0.target));
		}
		if (listener==null)
			return false;
		((CommandListener2)listener).handle(arg0);
		return true;
	}
	
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("b");
	}
	
	public static void staticSuperCleaningRoutine() {
	}
}
