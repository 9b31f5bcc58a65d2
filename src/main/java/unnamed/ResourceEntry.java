/*
 * Base for entries that hold a source id, a path, a kind, an optional name and an owning
 * PulseController. getName returns the stored name, or string field 0 of the owner when no name
 * was given, which needs owner to be set. Subclasses set owner and loaded.
 */
package unnamed;

public abstract class ResourceEntry {

    public String path;
    public long sourceId;
    int kind;
    private String name;
    protected PulseController owner;
    protected boolean loaded;

    protected ResourceEntry(long sourceId, String name, String path, int kind) {
        this.sourceId = sourceId;
        this.name = name;
        this.path = path;
        this.kind = kind;
    }

    public final String getName() {
        if (name != null) {
            return name;
        }
        return owner.getStringField(0);
    }

    public final PulseController getOwner() {
        return owner;
    }

    public final boolean isLoaded() {
        return loaded;
    }

    public static void staticClinitSuperClone() {
        calrarel.CalraRel.classLoaded("fd");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        calrarel.CalraRel.classLoaded("fd");
    }
}
