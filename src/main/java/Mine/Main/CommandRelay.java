/*
 * Handler that forwards each game command to the owning client's handler.
 */
package Mine.Main;

import java.io.IOException;

import calrarel.CalraRel;

import unnamed.GameCommand;
import unnamed.CommandHandler;

final class CommandRelay implements CommandHandler
{
	/**
	 * Client whose handler receives every relayed command; set once in the constructor.
	 */
	private final GameClient owner;
	
	static
	{
		CalraRel.classLoaded("Mine.Main.b");
	}
	
	CommandRelay(GameClient owner)
	{
		this.owner=owner;
	}
	
	public final void handle(GameCommand message)
	{
		try
		{
			GameClient.getClientHandler(owner).dispatch(message);
		}
		catch (IOException e)
		{
			// The IOException is printed and not rethrown, so the caller never sees a failed
			// dispatch.
			e.printStackTrace();
		}
	}
	
	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("Mine.Main.b");
	}
	
	public static void staticSuperCleaningRoutine()
	{
	}
}
