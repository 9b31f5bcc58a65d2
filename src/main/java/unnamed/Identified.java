/*
 * Abstract command handler carrying an integer id fixed at construction; loading the class reports
 * a class tag.
 */
package unnamed;

import calrarel.CalraRel;

public abstract class Identified implements CommandHandler {

public final int id;

public Identified(int id) {
	this.id = id;
}

static {
	CalraRel.classLoaded("eu");
}

public static void staticClinitSuperClone() {
	CalraRel.classLoaded("eu");
}

public static void staticSuperCleaningRoutine() {}

}
