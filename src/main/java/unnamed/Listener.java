/*
 * Declares undo and redo, plus absorb, which takes a newer Listener and returns a boolean.
 */
package unnamed;

public interface Listener {
	void undo();
	void redo();
	boolean absorb(Listener newer);
}
