/*
 * An ordered, streamable list of StreamableValue entries kept in a Vector. Entries are appended
 * with add and read back by index through range-checked getters. They are streamed as a count
 * followed by each entry through ObjectCodec. evaluate builds a new list in which each
 * ScriptCommand entry is replaced by the label it holds after handling the command.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

import calrarel.CalraRel;

public final class ElementList implements StreamableValue
{
    private Vector items;

	static
	{
		CalraRel.classLoaded("en");
	}

	public final String toString()
	{
		String s = "CLASS{29}";
		for(int i = 0; i < items.size(); i++) {
			s += "[" + items.elementAt(i) + "]";
		}
		s += "]";
		
		return s;
	}
	
	/**
	 * Runs each ScriptCommand entry against the command and collects its result, copying other entries
	 * as they are. The list goes into command.label.
	 */
	public final void evaluate(GameCommand command)
	{
		// A new list is built, so this list is left unchanged and can be evaluated again; a null
		// label is stored as a null entry.
		ElementList results = new ElementList();
		int index = 0;
		while(index < items.size())
		{
			if((this.items.elementAt(index)) instanceof ScriptCommand)
			{
				((ScriptCommand)(this.items.elementAt(index))).handle(command);
				results.add((StreamableValue)((ScriptCommand)(this.items.elementAt(index))).label);
			}
			else
			{
				results.add((StreamableValue)this.items.elementAt(index));
			}
			++index;
		}

		command.label = results;
	}
    
    public final void readValue(DataInput input)
            throws IOException
    {
        // Clearing first makes a read replace the contents instead of appending to them; a count
        // of zero or less leaves the list empty.
        this.items.removeAllElements();
        int count = input.readIntValue();
        int index = 0;
        while(index < count)
        {
            this.items.addElement(ObjectCodec.readObject(input));
            ++index;
        }
    }

    public final void writeValue(ObjectWriter output)
            throws IOException
    {
        // The size goes out before the entries, in the order readValue reads them back.
        output.writeInt(this.items.size());
        int index = 0;
        while(index < this.items.size())
        {
            ObjectCodec.writeObject(output, (StreamableValue)this.items.elementAt(index));
            ++index;
        }
    }
    
    public final void add(StreamableValue item)
    {
        this.items.addElement(item);
    }
    
    public final int size()
    {
        return this.items.size();
    }

    public final StreamableValue getItem(int index)
    {
        // An index at or past the end yields null, but a negative index still reaches
        // Vector.elementAt and throws.
        if(this.items.size() <= index)
        {
            return null;
        }
        return (StreamableValue)this.items.elementAt(index);
    }

    public final int getIntValueAt(int index)
    {
        if(this.items.size() <= index)
        {
            return 0;
        }
        // Returns 0 when out of range; an entry that is not an IntValue throws ClassCastException
        // here.
        return ((IntValue)this.items.elementAt(index)).value;
    }

    public final String getStringValueAt(int index)
    {
        if(this.items.size() <= index)
        {
            return null;
        }
        return ((TextValue)this.items.elementAt(index)).text;
    }
      
	public ElementList()
	{
		items = new Vector();
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("en");
	}
	
	public static void staticSuperCleaningRoutine()
	{
	}
	
}
