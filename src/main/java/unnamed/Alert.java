/*
 * Sends a text message when given a SEND_SMS command whose parameter is a two-element ElementList.
 * The first string is opened as the connection address and the second becomes the text payload.
 * Any other command or parameter shape is only logged.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import calrarel.CalraRel;

public final class Alert extends AbstractControl {

	static {
		CalraRel.classLoaded("cc");
	}

	public final String toString() {
		return "CLASS{99}";
	}

	public Alert(int code) {
		super(code);
	}

	public final void handle(GameCommand event) {
		if (event.action == EventType.SEND_SMS) {
			// The parameter must be exactly two strings, address then payload. Any other type or
			// size is logged and nothing is sent.
			if (event.param instanceof ElementList && ((ElementList) event.param).size() == 2) {
				String address = ((ElementList) event.param).getStringValueAt(0);
				String payload = ((ElementList) event.param).getStringValueAt(1);
				MessageConnection connection = null;
				try {
					TextMessage message;
					(message = (TextMessage) (connection = (MessageConnection) Connector.open(address))
							.newMessage("text")).setPayloadText(payload);
					connection.send(message);
				} catch (IOException e) {
					ErrorLog.log(this, e, "send");
				} finally {
					// This runs after both success and failure, so any connection that
					// Connector.open returned gets closed. A failure to close is logged
					// separately.
					if (connection != null)
						try {
							connection.close();
						} catch (IOException e) {
							ErrorLog.log(this, e, "close");
						}
				}
			} else {
				ErrorLog.log(this, "Неверный пораметр.");
			}
		} else {
			ErrorLog.log(this, "Невеизвестное сообщение.");
		}
	}

	public static void staticSuperCleaningRoutine() {
	}

	public static void staticClinitSuperClone() {

		CalraRel.classLoaded("cc");
	}

}
