/*
 * A named node for a file whose label gets an icon prefix chosen by the name's extension.
 * Expanding it replaces a page's children with the file name as text.
 */
package unnamed;

import calrarel.CalraRel;

public final class FileItem extends NamedNode
{

    static
    {
        CalraRel.classLoaded("at");
    }

    public final String toString()
    {
        return "CLASS{100}";
    }

    public FileItem(Screen parent, String name)
    {
        // The suffix match is case-sensitive and checked in order, so "photo.JPG" gets the generic
        // File icon.
        super(parent, name);

        // choose the icon by file extension
        if (name.endsWith(".jpg"))
        {
            setLabel("{!Ico/Jpg.png}" + name);
        }
        else if (name.endsWith(".png"))
        {
            setLabel("{!Ico/Png.png}" + name);
        }
        else if (name.endsWith(".txt"))
        {
            setLabel("{!Ico/Txt.png}" + name);
        }
        else
        {
            setLabel("{!Ico/File.png}" + name);
        }
    }

    public final void expand(HtmlPage page)
    {
        page.clearChildren();
        page.appendText(name);
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("at");
    }

    public static void staticSuperCleaningRoutine()
    {
    }

}
