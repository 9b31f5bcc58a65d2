/*
 * Receives the left, middle and right children each time ChildLayout sets them or reads them from
 * a stream.
 */
package unnamed;

public interface LayoutListener {
	void onChildrenChanged(Widget left, Widget middle, Widget right);
}
