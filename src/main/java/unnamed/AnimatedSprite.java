/*
 * Draws one of several Drawable frames in place of a single image. Both painting and image lookups
 * go to the frame at currentFrame, and each paint marks the sprite as painted.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class AnimatedSprite extends Drawable
{
	public AnimatedSprite(Drawable source, int frameCount)
	{
		// The superclass takes the source's image and size. The frame slots start out null, so
		// each index must be filled before paint or getImage uses it.
		super(source.getImage(), 0, 0, source.getWidth(), source.getHeight());
		this.frames = new Drawable[frameCount];
		this.frameDelays = new int[frameCount];
	}
	
	Drawable[] frames;
	
	int[] frameDelays;
	
	int currentFrame = 0;
	
	boolean painted = false;
	
	long lastTime = 0L;
	
	protected final Image getImage()
	{
		return this.frames[this.currentFrame].getImage();
	}
	
	public final void paint(Graphics graphics, int x, int y)
	{
		this.frames[this.currentFrame].paint(graphics, x, y);
		this.painted = true;
	}
	
static
{
	CalraRel.classLoaded("gg");
}

public static void staticClinitSuperClone()
{
	CalraRel.classLoaded("gg");
}

public static void staticSuperCleaningRoutine()
{}


}
