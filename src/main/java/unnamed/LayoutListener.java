package unnamed;

public interface LayoutListener {
	void onChildrenChanged(Widget left, Widget top, Widget right);
}
