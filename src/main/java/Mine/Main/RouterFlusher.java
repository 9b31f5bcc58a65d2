package Mine.Main;

import java.io.IOException;

import calrarel.CalraRel;

import unnamed.ErrorLog;

final class RouterFlusher implements Runnable
{
	private final GameClient owner;
	
	static
	{
		CalraRel.classLoaded("Mine.Main.a");
	}

	public RouterFlusher(GameClient owner)
	{
		this.owner=owner;
		new Thread(this).start();
	}
	
	/**
	 * Flushes the owner's router forever on its own thread, started by the constructor, and passes
	 * each IOException to the owner.
	 */
	public final void run()
	{
		while (true)
		{
			try
			{
				GameClient.getRouter(owner).flushOutgoing();
			}
			catch (IOException e)
			{
				owner.onIoError(e);
			}
			try
			{
				// Waits 70 ms between flushes; an IOException does not end the loop.
				Thread.sleep(70);
			}
			catch (Exception e)
			{
				ErrorLog.log(this,e,"ERR FILE");
			}
		}
	}
	
	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("Mine.Main.a");
	}
	
	public static void staticSuperCleaningRoutine()
	{
	}
}
