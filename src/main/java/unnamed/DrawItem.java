/*
 * Holds an image, a Graphics object for drawing into it, its width and height, and an optional
 * image name; the class itself only registers when it is loaded.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

//Элемент для отрисовки
final class DrawItem
{
    public String imageName = null;
    public Image image;
    public Graphics graphics;
    public int width;
    public int height;

    static
    {
        CalraRel.classLoaded("as");
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("as");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
