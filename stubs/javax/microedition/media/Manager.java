/*
 * Stand-in for MMAPI's Manager, in place of MicroEmulator's: its createPlayer(String) gives null
 * for every locator and looks up no implementation, so no camera could be reached. Only the member
 * the game calls: a "capture://" locator gives the camera stand-in camera.CapturePlayer, any other
 * has no player here. It is found first because target/classes comes before the emulator's jar on
 * the class path.
 */
package javax.microedition.media;

import java.io.IOException;

import camera.CapturePlayer;

public final class Manager {
	public static Player createPlayer(String locator) throws IOException, MediaException {
		if (locator.startsWith("capture://")) {
			return new CapturePlayer();
		}
		throw new MediaException("no player for " + locator);
	}
}
