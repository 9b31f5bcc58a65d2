package unnamed;

/**
 * Item that can be labelled, indexed, selected, measured and saved.
 */
interface Selectable { 

public abstract String getLabel();

public abstract int getIndex();

public abstract void select();

public abstract int getWidth();

public abstract int getHeight();

public abstract boolean save(ObjectWriter output, byte target);

}
