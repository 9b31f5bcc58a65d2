package unnamed;

/** A thing of the messenger's model that has an id (NamedPosition). */
public interface Entity {
}
