package unnamed;

/**
 * Implementers receive one value of any type through accept.
 */
public interface Focusable {
	
	// 
	// Abstract methods
	// 
	public abstract void accept(Object value);
	
}
