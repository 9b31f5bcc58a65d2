/*
 * Stand-in for the phone's camera, which MicroEmulator lacks: the player that Manager.createPlayer
 * gives for "capture://image" and "capture://video", with its VideoControl. What the camera sees
 * is the picture in the file named by the setting "camera.snapshot" (a system property): realize()
 * reads it (no such file, no camera), a snapshot is that file's bytes as they are (a JPEG file for
 * "encoding=jpeg"), and while the player is started and the control visible, the picture is drawn
 * on the emulator's screen, scaled into the place the MIDlet gave the control, every 100 ms as a
 * video would be.
 */
package camera;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.Timer;
import java.util.TimerTask;

import javax.imageio.ImageIO;
import javax.microedition.media.Control;
import javax.microedition.media.MediaException;
import javax.microedition.media.control.VideoControl;

import org.microemu.device.DeviceFactory;
import org.microemu.device.j2se.J2SEMutableImage;
import org.microemu.midp.media.BasicPlayer;

public final class CapturePlayer extends BasicPlayer implements VideoControl {
	private byte[] snapshot;
	private java.awt.Image picture;
	private int x;
	private int y;
	private int width;
	private int height;
	private boolean visible = false;
	private Timer frames = null;

	public void realize() throws MediaException {
		String name = System.getProperty("camera.snapshot");
		try {
			DataInputStream in = new DataInputStream(new FileInputStream(name));
			snapshot = new byte[(int) new File(name).length()];
			in.readFully(snapshot);
			in.close();
			picture = ImageIO.read(new ByteArrayInputStream(snapshot));
		} catch (Exception e) {
			throw new MediaException("camera.snapshot=" + name + ": " + e);
		}
		if (picture == null) {
			throw new MediaException("camera.snapshot=" + name + ": not a picture");
		}
	}

	public Control getControl(String type) {
		return type.endsWith("VideoControl") ? this : null;
	}

	public Control[] getControls() {
		return new Control[] {this};
	}

	public String getContentType() {
		return "image/jpeg";
	}

	public synchronized void start() throws MediaException {
		super.start();
		frames = new Timer();
		frames.schedule(new TimerTask() {
			public void run() {
				drawFrame();
			}
		}, 0, 100);
	}

	public synchronized void stop() throws MediaException {
		if (frames != null) {
			frames.cancel();
			frames = null;
		}
		super.stop();
	}

	public void close() {
		try {
			stop();
		} catch (MediaException e) {
			// stopping anyway
		}
	}

	/**
	 * Draws the picture into the emulator's screen image, where the control was placed; the
	 * MIDlet's next repaint, which leaves the screen as it is while the camera is on, shows it.
	 */
	private void drawFrame() {
		J2SEMutableImage screen = (J2SEMutableImage) DeviceFactory.getDevice().getDeviceDisplay().getDisplayImage();
		if (visible && screen != null) {
			screen.getImage().getGraphics().drawImage(picture, x, y, width, height, null);
		}
	}

	public Object initDisplayMode(int mode, Object canvas) {
		x = 0;
		y = 0;
		width = DeviceFactory.getDevice().getDeviceDisplay().getFullWidth();
		height = DeviceFactory.getDevice().getDeviceDisplay().getFullHeight();
		return null;
	}

	public void setDisplayLocation(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public void setDisplaySize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public void setDisplayFullScreen(boolean fullScreen) {
		initDisplayMode(USE_DIRECT_VIDEO, null);
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public byte[] getSnapshot(String type) throws MediaException {
		return snapshot;
	}
}
