// Stand-in for the phone's JSR-120 messaging API (javax.wireless.messaging): only what Alert uses.
package javax.wireless.messaging;

import java.io.IOException;

import javax.microedition.io.Connection;

/** The connection Connector.open("sms://...") gives; close() comes from Connection. */
public interface MessageConnection extends Connection {
	Message newMessage(String type);

	void send(Message msg) throws IOException;
}
