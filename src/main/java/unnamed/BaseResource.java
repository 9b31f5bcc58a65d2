package unnamed;

/** A resource of the messenger that is opened, read or written, and closed (FileStore). */
public abstract class BaseResource {
}
