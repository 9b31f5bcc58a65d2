/*
 * MIDlet lifecycle that shows one game canvas: startApp builds it if needed and pushes it on the
 * display stack, while pauseApp and destroyApp pop it again.
 */
package Mine.Main;

import calrarel.FakeDisplay;
import calrarel.FakeMIDlet;
import calrarel.CalraRel;

import unnamed.DisplayStack;
import unnamed.GameCanvas;

public class C_Midlet extends FakeMIDlet
{
	private GameCanvas canvas=null;
	
	static
	{
		CalraRel.classLoaded("Mine.Main.C_Midlet");
	}
	
	public String toString()
	{
		return "CLASS{96}";
	}
	
	public void startApp()
	{
		// Reuses the canvas kept across pause and resume; only the first start, or one after
		// destroyApp, creates it.
		if(canvas==null)
		{
			canvas=new GameCanvas();
		}
		DisplayStack.display=FakeDisplay.getDisplay(this);
		DisplayStack.push(canvas);
	}

	public void pauseApp()
	{
		DisplayStack.pop();
		notifyPaused();
	}

	protected void destroyApp(boolean unconditional)
	{
		DisplayStack.pop();
		// Clearing the field makes a later startApp build a fresh canvas.
		canvas=null;
		notifyDestroyed();
	}
	
	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("Mine.Main.C_Midlet");
	}
	
	public static void staticSuperCleaningRoutine()
	{
	}
}
