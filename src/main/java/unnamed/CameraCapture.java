package unnamed;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VideoControl;

import calrarel.CalraRel;

/**
 * Конструктор получает компонент для сохранения изображения и запускает поток
 * съёмки. Поток сам определит, окончена ли работа.
 */
public final class CameraCapture
	implements Runnable
{
	static {
		// Registers the class under the short name "l"; staticClinitSuperClone repeats the same
		// call.
		CalraRel.classLoaded("l");
	}

public final String toString() { return "CLASS{45}"; }  

	private final ImageItem container;

	/**
	 * Keeps the last captured image. Only the capture thread writes it.
	 */
	private byte[] snapshot = null;

	/** Состояние камеры. Требует синхронизации доступа. */
	private static ByteFlags stateLock = new ByteFlags((byte) 0);
	private static Player player = null;
	private static VideoControl videoControl = null;
	private static String snapshotEncoding = null;

	/**
	 * Throws if the container is null or the device cannot take snapshots. A second capture
	 * started while the camera is held only prints a message, and no thread starts.
	 */
	public CameraCapture(ImageItem container) {
		if (container == null) {
			throw new IllegalArgumentException("xcContainer==null");
		}
		if (!GameCanvas.supportsSnapshot()) {
			throw new IllegalArgumentException(
				"C_Canvas.GetSysCamera()==false");
		}
		this.container = container;
		boolean hasAccess=false;

		// Занимаем камеру, если она свободна.
		synchronized (stateLock) {
			// Checking and claiming inside one lock lets only one instance move the state from 0
			// to 1 and start a thread.
			if (stateLock.bits == 0) {
				stateLock.bits = 1;
				hasAccess=true;
			}
		}

		if (hasAccess) {
			new Thread(this).start();
		} else {
			// Если камера занята, сообщаем об этом.
			CalraRel.out.println("The camera is busy!");
		}
	}

	/**
	 * true asks the running thread to take a snapshot (state 2). false asks it to stop without one
	 * (state 3). Either value overwrites the current state.
	 */
	public static void setCaptureRequest(boolean value) {
		if (value) {
			synchronized (stateLock) {
				stateLock.bits = 2;
			}
		} else {
			synchronized (stateLock) {
				stateLock.bits = 3;
			}
		}
	}

	public static boolean isIdle() {
		if (stateLock.bits == 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Tries image capture first and video capture second, keeping the first player that gives a
	 * VideoControl. Returns false, leaving no player, if neither works or the platform lists no
	 * snapshot encodings.
	 */
	private static boolean startCamera() {
		try {
			String[] locators =
				new String[]
				{
					"capture://image",
					"capture://video"
			};
			// Проверяем, какими настройками поддерживается камера.
			for (int i = 0; i < locators.length; i++) {
				try {
					//Пытаемся получить доступ к камере с параметрами.
					player = Manager
						.createPlayer(locators[i]);
					player.realize();
				} catch (Exception ex) {
					player = null;
					ex.printStackTrace();
					continue;
				}
				try {
					//Если получили доступ, то получаем из него управляющий
					//элемент.
					videoControl = (VideoControl) player
						.getControl("VideoControl");
				} catch (Exception ex) {
					videoControl = null;
					if (player != null) {
						try {
							player.deallocate();
							player = null;
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					ex.printStackTrace();
				}
				if (videoControl != null) {
					// Нормальные параметры, завершаем выбор.
					CalraRel.out.println("CCamera. init with " + locators[i]);
					break;
				}
				// A player that gives no video control is released before the next setting.
				if (player != null) {
					player.deallocate();
					player = null;
				}
			}
			if (videoControl == null) {
				return false;
			}
			videoControl.initDisplayMode(VideoControl.USE_DIRECT_VIDEO,
				Mine.Main.GameClient.instance.device);//Окно вывода видео.
			// Регулируем окно вывода.
			try {
				// Leaves a 2-pixel margin on each side, so the size is the view size minus 4.
				// Falls back to full screen if the device rejects the explicit geometry.
				videoControl.setDisplayLocation(2, 2);
				videoControl.setDisplaySize(
					Mine.Main.GameClient.instance.device.getScreenWidth() - 4,
					Mine.Main.GameClient.instance.device.getScreenHeight() - 4);
			} catch (Exception ex) {
				ex.printStackTrace();
				try {
					videoControl.setDisplayFullScreen(true);
				} catch (Exception ex2) {
					ex2.printStackTrace();
				}
			}
			String encodings = System
				.getProperty("video.snapshot.encodings");
			if (encodings == null) {
				try {
					videoControl = null;
					player.deallocate();
					player = null;
				} catch (Exception ex2) {
					ex2.printStackTrace();
				}
				return false;
			}
			// A null encoding means getSnapshot uses the device default format.
			if (encodings.indexOf("jpeg") >= 0) {
				snapshotEncoding = "encoding=jpeg";
			} else if (encodings.indexOf("jpg") >= 0) {
				snapshotEncoding = "encoding=jpg";
			} else {
				snapshotEncoding = null;
			}
			try {
				player.start();
				videoControl.setVisible(true);
				return true;
			} catch (Exception ex) {
				ex.printStackTrace();
				// A player that fails to start is released, as when no encodings are listed.
				videoControl = null;
				player.deallocate();
				player = null;
			}
		} catch (Exception ex1) {
			ex1.printStackTrace();
		}
		return false;
	}

	/**
	 * Thread работы с камерой.
	 */

	public final void run() {
		try {
			// A failed start must release the camera, or later captures would always report it
			// busy.
			if (!startCamera()) {
				synchronized (stateLock) {
					// Обозначаем как свободную.
					stateLock.bits = 0;
				}
				return;
			}
			// Ожидаем завершения съёмки.
			do {
				// Polls every 40 ms until a request arrives, so a request is noticed within about
				// one tick.
				Thread.sleep(40);
				// Проверяем состояние и сохраняем изображение.
				if (stateLock.bits == 2) {
					videoControl.setVisible(false);
					// Получаем изображение.
					snapshot = videoControl.getSnapshot(snapshotEncoding);
					FileOps.setSource(snapshot);
					// Масштабируем снимок под размер контейнера, не меньше 5x5.
					int width = container.width;
					int height = container.height;
					// Clamps the scaled target to at least 5x5. For example, a 0x3 container gets
					// a 5x5 image.
					if (width < 5) {
						width = 5;
					}
					if (height < 5) {
						height = 5;
					}
					container.setContent(ImageBox.createScaled(snapshot, width, height));
					break;
				} else if (stateLock.bits == 3) {
					videoControl.setVisible(false);
					break;
				}
			} while (true);
			// Освобождаем ресурсы Player'а.
			player.stop();
			player.deallocate();
			// Frees the camera only after the player is deallocated.
			synchronized (stateLock) {
				// Обозначаем как свободную.
				stateLock.bits = 0;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			// A failed snapshot or scaling still releases the player and frees the camera.
			player.close();
			synchronized (stateLock) {
				stateLock.bits = 0;
			}
		}
	}

	/**
	 * Re-runs the static initializer and returns the camera state to free.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("l");
		stateLock = new ByteFlags((byte) 0);
		player = null;
		videoControl = null;
		snapshotEncoding = null;
	}

	public static void staticSuperCleaningRoutine() {


		player = null;
		videoControl = null;
		snapshotEncoding = null;
}
}
