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

    public FileItem(Screen u, String xi)
    {
        super(u, xi);

        // choose the icon by file extension
        String xj = name;
        if (xj.endsWith(".jpg"))
        {
            setLabel(new StringBuffer().append("{!Ico/Jpg.png}").append(xj).toString());
        }
        else if (xj.endsWith(".png"))
        {
            setLabel(new StringBuffer().append("{!Ico/Png.png}").append(xj).toString());
        }
        else if (xj.endsWith(".txt"))
        {
            setLabel(new StringBuffer().append("{!Ico/Txt.png}").append(xj).toString());
        }
        else
        {
            setLabel(new StringBuffer().append("{!Ico/File.png}").append(xj).toString());
        }
    }

    public final void expand(HtmlPage mg)
    {
        mg.clearChildren();
        mg.appendText(name);
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("at");
    }

    public static void staticSuperCleaningRoutine()
    {
    }

}
