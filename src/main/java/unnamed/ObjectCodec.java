package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

/**
 * Reads and writes values on the stream as a one-byte type tag followed by the value's own fields;
 * the tag numbers here and in writeObject must stay in step.
 */
public final class ObjectCodec
{
    static
    {
        CalraRel.classLoaded("al");
    }

    public final String toString()
    {
        return "CLASS{41}";
    }

    public static StreamableValue readObject(DataInput g) throws IOException
    {
        byte id = g.readByte();
        StreamableValue result;
        // Tags 99, 100 and 101 are handled before the switch because these types read themselves
        // through their own routines and not through readValue.
        if (id == 99)
        {
            result = (StreamableValue) ObjectIO.readElement(g, FrameType.STYLE_1);
        }
        else if (id == 100)
        {
            result = Background.readBackground(g);
        }
        else if (id == 101)
        {
            result = Node.read(g);
        }
        else
        {
            StreamableValue m;
            switch (id)
            {
                // A tag of -2 is what writeObject sends for a type with no number, so the peer
                // logs it and gets null and no fields follow.
                case -2:
                    ErrorLog.log("S_Number", "Ошибка на другой стороне!");
                    m = null;
                    break;
                // A tag of -1 is a null value, and no bytes follow it.
                case -1:
                    m = null;
                    break;
                case 1:
                    m = new IntValue();
                    break;
                case 3:
                    m = new HtmlPage();
                    break;
                case 4:
                    m = new ImageBox();
                    break;
                case 5:
                    m = new ElementList();
                    break;
                case 6:
                    m = new NoOpHandler();
                    break;
                case 7:
                    m = new Command3();
                    break;
                case 8:
                    m = new TextValue();
                    break;
                case 9:
                    m = new Point();
                    break;
                case 10:
                    m = new ErrorReport();
                    break;
                case 11:
                    m = new StyleTable();
                    break;
                case 12:
                    m = new Flag();
                    break;
                case 13:
                    m = new Quad();
                    break;
                case 14:
                    m = new Dialog();
                    break;
                case 15:
                    m = new PagedView();
                    break;
                case 17:
                    m = new Lane();
                    break;
                case 18:
                    m = new DataBlock();
                    break;
                case 19:
                    m = new Durability();
                    break;
                case 20:
                    m = new ByteData();
                    break;
                case 21:
                    m = new WindowWidget();
                    break;
                case 22:
                    m = new OptionListBox();
                    break;
                // Tags 25 and 26 build the same classes as 14 and 15; writeObject emits only 25
                // and 26 for them.
                case 25:
                    m = new Dialog();
                    break;
                case 26:
                    m = new PagedView();
                    break;
                // An unknown tag leaves the stream unreadable past this point, so it is thrown and
                // not skipped.
                default:
                    throw new ProtocolException("S_Number.GetData ID=" + id);
            }
            result = m;
            if (m != null)
            {
                result.readValue(g);
            }
        }

        return result;
    }

    /**
     * Order matters: a Widget that is neither an HtmlPage nor a ComboBase goes as tag 99 first, so
     * the instanceof chain below sees only the remaining types.
     */
    public static void writeObject(ObjectWriter g, StreamableValue m) throws IOException
    {
        BaseValue u;
        if ((m instanceof Widget) && !(m instanceof HtmlPage) && !(m instanceof ComboBase))
        {
            u = (BaseValue) m;
            g.writeByte(99);
            ObjectIO.writeElement(g, u);
            return;
        }

        if (m instanceof Background)
        {
            g.writeByte(100);
            ((Background) m).writeBackground(g);
            return;
        }

        if (m instanceof Node)
        {
            g.writeByte(101);
            ((Node) m).write(g);
            return;
        }

        int id;
        StreamableValue m2 = m;
        if (m == null)
        {
            id = -1;
        }
        else
        {
            // -2 marks a type that has no number yet
            id = -2;
            // ComboBase is tested first, so its subclasses get 21, 22, 25 or 26 and never fall
            // into a branch for a more general type.
            if (m2 instanceof ComboBase)
            {
                if (m2 instanceof WindowWidget)
                {
                    id = 21;
                }
                else if (m2 instanceof OptionListBox)
                {
                    id = 22;
                }
                else
                {
                    if (m2 instanceof BooleanElement)
                    {
                        if (m2 instanceof Dialog)
                        {
                            id = 25;
                        }
                        else if (m2 instanceof PagedView)
                        {
                            id = 26;
                        }
                        else
                        {
                            ErrorLog.log("S_Number", "S_Number.GetNumber[PA_Menu] cObj=" + ErrorLog.describe(m2));
                        }
                    }

                    if (id == -2)
                    {
                        ErrorLog.log("S_Number", "S_Number.GetNumber[A_WinStart] cObj=" + ErrorLog.describe(m2));
                    }
                }
            }
            else if (m2 instanceof IntValue)
            {
                id = 1;
            }
            else if (m2 instanceof HtmlPage)
            {
                id = 3;
            }
            else if (m2 instanceof ImageBox)
            {
                id = 4;
            }
            else if (m2 instanceof ElementList)
            {
                id = 5;
            }
            else if (m2 instanceof NoOpHandler)
            {
                id = 6;
            }
            else if (m2 instanceof Command3)
            {
                id = 7;
            }
            else if (m2 instanceof TextValue)
            {
                id = 8;
            }
            else if (m2 instanceof Point)
            {
                id = 9;
            }
            else if (m2 instanceof ErrorReport)
            {
                id = 10;
            }
            else if (m2 instanceof StyleTable)
            {
                id = 11;
            }
            else if (m2 instanceof Flag)
            {
                id = 12;
            }
            else if (m2 instanceof Quad)
            {
                id = 13;
            }
            else if (m2 instanceof Lane)
            {
                id = 17;
            }
            else if (m2 instanceof DataBlock)
            {
                id = 18;
            }
            else if (m2 instanceof Durability)
            {
                id = 19;
            }

            // ByteData is checked only after every other type is ruled out, so any type matched
            // above takes precedence over it.
            if (id == -2)
            {
                if (m2 instanceof ByteData)
                {
                    id = 20;
                }
                else
                {
                    ErrorLog.log("S_Number.class", "S_Number.GetNumber cObj=" + ErrorLog.describe(m2));
                }
            }
        }

        g.writeByte(id);
        // The fields are written only when there is a real tag; for -1 and -2 the reader expects
        // no fields.
        if (id >= 0 && m != null)
        {
            m.writeValue(g);
        }
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("al");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
