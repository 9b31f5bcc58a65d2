package unnamed;

import calrarel.CalraRel;

/** A named position with an ID and cartesian coordinates. */
public final class NamedPosition implements Entity
{
	/** The position's ID; positions with the same ID are equal. */
	public int id;
	
	/** The position's name. */
	String label;
	
	protected boolean enabled;

	/** Describes this NamedPosition as a formatted string.
		@return The label followed by the coordinates in the form {@code " (x/y)"}.
		@see #label */
	public final String describe()
	{
		// For label "A" at (3, -2) this gives "A (3/-2)".
		return label + " (" + Integer.toString(posX) + "/" + Integer.toString(posY) + ")";
	}
	
	/** Change this position's cartesian coordinates.
		@param newX The position's new X coordinate.
		@param newY The position's new Y coordinate.
		@see #moveBy(int, int) */
	public final void setPosition(int newX, int newY)
	{
		posX = newX;
		posY = newY;
	}
	
	/** The position's cartesian coordinates.
		@see #setPosition(int, int) */
	private int posX, posY;

	/** Shift this position's coordinates.
		@param x The horizontal distance to shift the position's coordinates by.
		@param y The vertical distance to shift the position's coordinates by. */
	public final void moveBy(int x, int y)
	{
		// Plain int addition, so coordinates wrap around on overflow.
		posX += x;
		posY += y;
	}
	
	public final synchronized IconSet getIcons()
	{
		return icons;
	}
	
	private IconSet icons = new IconSet();
	
	public final int getDefaultIndex()
	{
		return -1;
	}
	
	public final int getCount()
	{
		return -1;
	}
	
	public final int getStep()
	{
		return -1;
	}
	
	public final int getOffset()
	{
		return -1;
	}
	
	public final int getMaxLevel()
	{
		// Unlike the other getters, this value comes from the Strings table rather than being a
		// fixed -1.
		return Strings.getInt(103);
	}
	
	public final int getLimit()
	{
		return -1;
	}
	
	public final int getSlot(int index)
	{
		return 0;
	}
	
	public final int getFirstIndex()
	{
		return -1;
	}
	
	public final String copyLabel()
	{
		// Returns a distinct String object, so callers never share this instance's label
		// reference.
		return new String(label);
	}
	
	public final int getLastIndex()
	{
		return -1;
	}
	
	public final boolean equals(Object other)
	{
		// Equality depends only on id; label and coordinates are ignored, so two positions at
		// different places with the same ID compare equal.
		if(!(other instanceof NamedPosition))
		{
			return false;
		}
		else if(((NamedPosition)other).id == this.id)
		{
			return true;
		}
		return false;
	}
	
	/** The ID, as equals compares only the ID. */
	public final int hashCode()
	{
		return id;
	}
	
	public final int getWidthLimit()
	{
		return Strings.getInt(112);
	}
	
	public final String getLabel()
	{
		return this.label;
	}
	
	/** Trivial, no-arg constructor. */
	public NamedPosition()
	{}
	
	/** Construct a new position with an ID from {@link PacketReader#nextId()} and the specified name. */
	public NamedPosition(String label)
	{
		// Each call draws a fresh ID, so two positions built this way with the same label are
		// still unequal.
		this.id = PacketReader.nextId();
		this.label = new String(label);
		this.posX = 0;
		this.posY = 0;
	}
	
	/** Construct a new position with the specified ID and name. */
	public NamedPosition(int id, String label)
	{
		this.id = id;
		// Throws NullPointerException if label is null.
		this.label = new String(label);
		this.posX = 0;
		this.posY = 0;
	}
	
static
{
	CalraRel.classLoaded("gd");
}

public static void staticClinitSuperClone()
{
	CalraRel.classLoaded("gd");
}

public static void staticSuperCleaningRoutine()
{}


}
