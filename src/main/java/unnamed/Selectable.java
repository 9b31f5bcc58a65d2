package unnamed;

/**
 * What FileOps uploads: a file or a snapshot, sent in chunks.
 */
interface Selectable { 

public abstract String getName();

public abstract int getSize();

public abstract void release();

public abstract int getPosition();

public abstract int getLength();

public abstract boolean sendChunk(ObjectWriter output, byte entryType);

}
