/*
 * A Screen with a fixed name and parent. Its base path is the parent's URL, so parent must be
 * non-null when getBasePath is called.
 */
package unnamed;

import calrarel.CalraRel;

public abstract class NamedNode extends Screen {

	final String name;

	final Screen parent;

	static {
		CalraRel.classLoaded("cb");
	}

	public NamedNode(Screen parent, String name) {
		this.parent = parent;
		this.name = name;
	}

	public final String getName() {
		return name;
	}

	public final String getBasePath() {
		return parent.getUrl();
	}

	public static void staticSuperCleaningRoutine() {
	}

	public static void staticClinitSuperClone() {

		CalraRel.classLoaded("cb");
	}

}
