package unnamed;

import javax.microedition.lcdui.Font;

import calrarel.CalraRel;

/** A label showing either an image or a text
		- see {@link #image Image}
		- see {@link #text Text}
		- see {@link #color Color}. */
public final class TextLabel
{
	/** Returns this label's height. */
	public final int getHeight(final int fontSize)
	{
		if(image != null)
		{
			return image.getHeight();
		}
		else if(text == null)
		{
			return 0;
		}
		else if((cachedMetrics & 0xFFFF) == 0)
		{
			// Clears only the height half, so a cached width in the upper 16 bits survives.
			cachedMetrics &= ~0xFFFF;
			// The font style comes from the top byte of color; a height of 0 is read as "not
			// cached" and is measured again on each call.
			cachedMetrics |= Font.getFont(Font.FACE_SYSTEM, color >>> 24, fontSize).getHeight();
		}
		return cachedMetrics & 0xFFFF;
	}
	
	/** Returns this label's width. */
	public final int getWidth(final int fontSize)
	{
		if(image != null)
		{
			// Image width is reported one pixel wider than the image itself.
			return image.getWidth() + 1;
		}
		else if(text == null)
		{
			return 0;
		}
		else if((cachedMetrics & ~0xFFFF) == 0)
		{
			// Keeps only the height half before the width is stored in the upper 16 bits.
			cachedMetrics &= 0xFFFF;
			cachedMetrics |= Font.getFont(Font.FACE_SYSTEM, color >>> 24, fontSize).stringWidth(text) << 16;
		}
		// Signed shift: a width of 32768 or more would come back negative.
		return cachedMetrics >> 16;
	}
	
	/** The label's cached width and height.
		The lower two bytes contain the label's height,
		and the upper two bytes contain its width. */
	private int cachedMetrics = 0;
	
	/** The label's text content. */
	public String text;
	
	/** The label's image content. */
	public Drawable image;
	
	/** The label's color.
		<p>	The upper byte is used as the font
			style when the text is measured. */
	int color = 0;
	
static
{
	CalraRel.classLoaded("ge");
}

public static void staticClinitSuperClone()
{
	CalraRel.classLoaded("ge");
}

public static void staticSuperCleaningRoutine()
{}


}
