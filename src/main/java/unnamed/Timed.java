/*
 * Reports an object's memory size as a long.
 */
package unnamed;

public interface Timed
{
	public long getMemorySize();
}
