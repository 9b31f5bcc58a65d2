// Stand-in for MMAPI's VideoControl, which MicroEmulator lacks. Only the members CameraCapture
// calls, with the JSR-135 signatures (the real one extends GUIControl, also absent, which declares
// initDisplayMode too). The camera stand-in camera.CapturePlayer gives it.
package javax.microedition.media.control;

import javax.microedition.media.Control;
import javax.microedition.media.MediaException;

public interface VideoControl extends Control {
	int USE_DIRECT_VIDEO = 1;

	Object initDisplayMode(int mode, Object arg);

	void setDisplayLocation(int x, int y);

	void setDisplaySize(int width, int height) throws MediaException;

	void setDisplayFullScreen(boolean fullScreenMode) throws MediaException;

	void setVisible(boolean visible);

	byte[] getSnapshot(String imageType) throws MediaException;
}
