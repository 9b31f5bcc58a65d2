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
        super(parent, name);

        // choose the icon by file extension
        String fileName = name;
        if (fileName.endsWith(".jpg"))
        {
            setLabel(new StringBuffer().append("{!Ico/Jpg.png}").append(fileName).toString());
        }
        else if (fileName.endsWith(".png"))
        {
            setLabel(new StringBuffer().append("{!Ico/Png.png}").append(fileName).toString());
        }
        else if (fileName.endsWith(".txt"))
        {
            setLabel(new StringBuffer().append("{!Ico/Txt.png}").append(fileName).toString());
        }
        else
        {
            setLabel(new StringBuffer().append("{!Ico/File.png}").append(fileName).toString());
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
