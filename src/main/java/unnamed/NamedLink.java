/*
 * Holds a link's title and location on top of a ResourceEntry, whose constructor receives
 * namespace, key and name in that order with a fixed 0.
 */
package unnamed;

import calrarel.CalraRel;

public final class NamedLink extends ResourceEntry {

	public String title;
	public String location;

	public NamedLink(String name, String key, long namespace, String title, String location) {
		super(namespace, key, name, 0);

		this.title = title;
		this.location = location;
	}

	static {
		CalraRel.classLoaded("gm");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("gm");
	}

	public static void staticSuperCleaningRoutine() {}
}
