package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

/**
 * Link node whose action is a command script; on the wire it is type 2 in Node.read and
 * Node.write.
 */
public final class LinkScript extends LinkText {
  
  private CommandHandler script;
  
  static {
    CalraRel.classLoaded("ce");
  }
  
  LinkScript() {}
  
  public LinkScript(Node inner, String link, CommandHandler script) {
    super(inner, link);
    this.script = script;
  }
  
  public final void readBody(DataInput input) throws IOException {
    super.readBody(input);
    // Any script read from the stream is a CommandFactory, and writeBody casts back to it, so a
    // script passed through the constructor must also be a CommandFactory before writing.
    script = new CommandFactory();
    ((CommandFactory) script).readValue(input);
  }
  
  public final void writeBody(ObjectWriter output) throws IOException {
    super.writeBody(output);
    ((CommandFactory) script).writeValue(output);
  }
  
  public final void follow(GameCommand event) {
    script.handle(event);
  }
  
  public final boolean equals(Object o) {
    if (o == null)
      return false;
    if (getClass() != o.getClass())
      return false;
    LinkScript other = (LinkScript) o;
    // Equality takes in the link and the script only; two links with different inner styles
    // compare equal.
    if (link == null ? other.link != null : !link.equals(other.link))
      return false;
    if (script != other.script && (script == null || !script.equals(other.script)))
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
    // The script is shared with the copy, not duplicated.
    return new LinkScript(inner.copy(), link, script);
  }
  
  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("ce");
  }
  
  public static void staticSuperCleaningRoutine() {}
}
