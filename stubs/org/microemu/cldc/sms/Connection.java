// Stand-in for the phone's SMS centre: MicroEmulator's Connector opens "sms://..." with the class
// org.microemu.cldc.<protocol>.Connection, and this one sends each text message by printing it
// with its address. Only what Alert uses (javax.wireless.messaging is stubbed beside it).
package org.microemu.cldc.sms;

import java.io.IOException;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import org.microemu.microedition.io.ConnectionImplementation;

public class Connection implements MessageConnection, ConnectionImplementation {
	/** The address the connection was opened with, such as "sms://+79990001122". */
	private String address;

	public javax.microedition.io.Connection openConnection(String name, int mode, boolean timeouts) {
		Connection connection = new Connection();
		connection.address = name;
		return connection;
	}

	/** Every message made here is a text message. */
	public Message newMessage(String type) {
		return new Text();
	}

	public void send(Message msg) throws IOException {
		System.out.println("SMS sent to " + address + ": " + ((Text) msg).text);
	}

	public void close() {
	}

	private static final class Text implements TextMessage {
		private String text;

		public void setPayloadText(String data) {
			text = data;
		}
	}
}
