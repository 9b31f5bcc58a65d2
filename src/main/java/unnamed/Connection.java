/*
 * Abstract link exposing a reader and a writer, both null until assigned; subclasses report
 * whether it is open and close it.
 */
package unnamed;

import calrarel.CalraRel;

public abstract class Connection
{
	static {
		CalraRel.classLoaded("ax");
	}
	
	public DataInput reader=null;
	public ObjectWriter writer=null;
	
	public abstract boolean isOpen();	
	public abstract void close();
	
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ax");
	}
	
	public static void staticSuperCleaningRoutine() {
	}
}
