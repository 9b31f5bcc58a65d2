/*
 * Reads and writes a tagged value: one type byte followed by that type's own payload. Bytes 99,
 * 100 and 101 send widget elements, backgrounds and nodes to their own serializers. Other positive
 * numbers create an empty instance and let it read itself, while -1 stands for null and -2 for a
 * value the writer could not number. readObject and writeObject must agree on every number, so a
 * new type needs a case in both.
 */
package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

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

    /**
     * A byte with no case throws ProtocolException instead of guessing the payload length.
     */
    public static StreamableValue readObject(DataInput in) throws IOException
    {
        byte id = in.readByte();
        StreamableValue result;
        if (id == 99)
        {
            // Widget elements are rebuilt through ObjectIO with STYLE_1 passed as the frame type.
            result = ObjectIO.readElement(in, FrameType.STYLE_1);
        }
        else if (id == 100)
        {
            result = Background.readBackground(in);
        }
        else if (id == 101)
        {
            result = Node.read(in);
        }
        else
        {
            StreamableValue value;
            switch (id)
            {
                case -2:
                    // An unnumbered value from the other side arrives as -2 with no payload; it is
                    // logged and read as null.
                    ErrorLog.log("S_Number", "Ошибка на другой стороне!");
                    value = null;
                    break;
                case -1:
                    value = null;
                    break;
                case 1:
                    value = new IntValue();
                    break;
                case 3:
                    value = new HtmlPage();
                    break;
                case 4:
                    value = new ImageBox();
                    break;
                case 5:
                    value = new ElementList();
                    break;
                case 6:
                    value = new NoOpHandler();
                    break;
                case 7:
                    value = new ScriptCommand();
                    break;
                case 8:
                    value = new TextValue();
                    break;
                case 9:
                    value = new Point();
                    break;
                case 10:
                    value = new ErrorReport();
                    break;
                case 11:
                    value = new StyleTable();
                    break;
                case 12:
                    value = new Flag();
                    break;
                case 13:
                    value = new Quad();
                    break;
                case 14:
                    value = new Dialog();
                    break;
                case 15:
                    value = new PagedView();
                    break;
                case 17:
                    value = new Lane();
                    break;
                case 18:
                    value = new DataBlock();
                    break;
                case 19:
                    value = new Durability();
                    break;
                case 20:
                    value = new ByteData();
                    break;
                case 21:
                    value = new WindowWidget();
                    break;
                case 22:
                    value = new OptionListBox();
                    break;
                // Ids 14 and 25 both create a Dialog, and 15 and 26 both create a PagedView;
                // writeObject emits only 25 and 26.
                case 25:
                    value = new Dialog();
                    break;
                case 26:
                    value = new PagedView();
                    break;
                default:
                    throw new ProtocolException("S_Number.GetData ID=" + id);
            }
            result = value;
            // Null results have no payload to read.
            if (value != null)
            {
                // The instance is created empty and then fills itself from the stream, so its
                // readValue must consume exactly what its writeValue produced.
                result.readValue(in);
            }
        }

        return result;
    }

    public static void writeObject(ObjectWriter out, StreamableValue value) throws IOException
    {
        // This check comes first, so a Widget other than HtmlPage or ComboBase is written as 99
        // even if it also matches a later type.
        if ((value instanceof Widget) && !(value instanceof HtmlPage) && !(value instanceof ComboBase))
        {
            out.writeByte(99);
            // The cast to BaseValue holds because Widget extends BaseValue.
            ObjectIO.writeElement(out, (BaseValue) value);
            return;
        }

        // Background is checked before Node, so a value that is both gets 100.
        if (value instanceof Background)
        {
            out.writeByte(100);
            ((Background) value).writeBackground(out);
            return;
        }

        if (value instanceof Node)
        {
            out.writeByte(101);
            ((Node) value).write(out);
            return;
        }

        int id;
        if (value == null)
        {
            id = -1;
        }
        else
        {
            // -2 marks a type that has no number yet
            id = -2;
            // ComboBase values are numbered only by their subclass. A ComboBase that is none of
            // these keeps -2 and is logged, and it is logged once more if it is a BooleanElement
            // but neither a Dialog nor a PagedView.
            if (value instanceof ComboBase)
            {
                if (value instanceof WindowWidget)
                {
                    id = 21;
                }
                else if (value instanceof OptionListBox)
                {
                    id = 22;
                }
                else
                {
                    if (value instanceof BooleanElement)
                    {
                        if (value instanceof Dialog)
                        {
                            id = 25;
                        }
                        else if (value instanceof PagedView)
                        {
                            id = 26;
                        }
                        else
                        {
                            ErrorLog.log("S_Number", "S_Number.GetNumber[PA_Menu] cObj=" + ErrorLog.describe(value));
                        }
                    }

                    if (id == -2)
                    {
                        ErrorLog.log("S_Number", "S_Number.GetNumber[A_WinStart] cObj=" + ErrorLog.describe(value));
                    }
                }
            }
            else if (value instanceof IntValue)
            {
                id = 1;
            }
            else if (value instanceof HtmlPage)
            {
                id = 3;
            }
            else if (value instanceof ImageBox)
            {
                id = 4;
            }
            else if (value instanceof ElementList)
            {
                id = 5;
            }
            else if (value instanceof NoOpHandler)
            {
                id = 6;
            }
            else if (value instanceof ScriptCommand)
            {
                id = 7;
            }
            else if (value instanceof TextValue)
            {
                id = 8;
            }
            else if (value instanceof Point)
            {
                id = 9;
            }
            else if (value instanceof ErrorReport)
            {
                id = 10;
            }
            else if (value instanceof StyleTable)
            {
                id = 11;
            }
            else if (value instanceof Flag)
            {
                id = 12;
            }
            else if (value instanceof Quad)
            {
                id = 13;
            }
            else if (value instanceof Lane)
            {
                id = 17;
            }
            else if (value instanceof DataBlock)
            {
                id = 18;
            }
            else if (value instanceof Durability)
            {
                id = 19;
            }

            // ByteData is tried only after the whole chain, so a value that is also one of the
            // earlier types keeps that earlier number.
            if (id == -2)
            {
                if (value instanceof ByteData)
                {
                    id = 20;
                }
                else
                {
                    ErrorLog.log("S_Number.class", "S_Number.GetNumber cObj=" + ErrorLog.describe(value));
                }
            }
        }

        // For -1 and -2 only the byte is written. For example, an unnumbered type writes -2, which
        // the reader logs and turns into null.
        out.writeByte(id);
        if (id >= 0 && value != null)
        {
            // Hands the payload to the value itself, mirroring the readValue call on the reading
            // side.
            value.writeValue(out);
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
