/*
 * Interface with one method, accept, which takes any object value.
 */
package unnamed;

public interface Focusable {
	
	public abstract void accept(Object value);
	
}
