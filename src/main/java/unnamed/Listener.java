package unnamed;

public interface Listener {
	void onAction();
	void onCancel();
	boolean accept(Listener listener);
}
