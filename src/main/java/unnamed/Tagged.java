/*
 * Lets a loaded object report a kind byte; ResourceCache saves only kind 1 objects to its record
 * store.
 */
package unnamed;

public interface Tagged
{
  public byte getKind();
}
