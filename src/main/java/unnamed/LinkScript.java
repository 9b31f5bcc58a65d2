package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

/**
 * Link node whose action is a command payload; on the wire it is type 2 in Node.read and
 * Node.write.
 */
public final class LinkScript extends LinkText {
  
  private CommandListener2 payload;
  
  static {
    CalraRel.classLoaded("ce");
  }
  
  LinkScript() {}
  
  public LinkScript(Node inner, String link, CommandListener2 payload) {
    super(inner, link);
    this.payload = payload;
  }
  
  public final void readBody(DataInput input) throws IOException {
    super.readBody(input);
    // Any payload read from the stream is a CommandFactory, and writeBody casts back to it, so a
    // payload passed through the constructor must also be a CommandFactory before writing.
    payload = new CommandFactory();
    ((CommandFactory) payload).readValue(input);
  }
  
  public final void writeBody(ObjectWriter output) throws IOException {
    super.writeBody(output);
    ((CommandFactory) payload).writeValue(output);
  }
  
  public final void follow(Command2 event) {
    payload.handle(event);
  }
  
  public final boolean equals(Object o) {
    if (o == null)
      return false;
    if (getClass() != o.getClass())
      return false;
    LinkScript other = (LinkScript) o;
    // Equality takes in the link and the payload only; two scripts with different inner styles
    // compare equal.
    if (link == null ? other.link != null : !link.equals(other.link))
      return false;
    if (payload != other.payload && (payload == null || !payload.equals(other.payload)))
      return false;
    return true;
  }
  
  public final int hashCode() {
    // A null link, which equals allows, hashes to 0.
    return link == null ? 0 : link.hashCode();
  }
  
  public final String toString() {
    return new StringBuffer()
    .append("F_LinkScript[sLink=").append(link)
    .append(" super=").append(super.toString())
    .append("]")
    .toString();
  }
  
  public final Node copy() {
    // The payload is shared with the copy, not duplicated.
    return new LinkScript(inner.copy(), link, payload);
  }
  
  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("ce");
  }
  
  public static void staticSuperCleaningRoutine() {}
}
