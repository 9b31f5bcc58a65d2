package unnamed;

/**
 * What the open-file dialog (AppController) hands its result to: first a FileIcon of the chosen
 * file, then a GameCommand ROOT.OPEN.
 */
public interface ViewContainer {
	void handle(Object item);
}
