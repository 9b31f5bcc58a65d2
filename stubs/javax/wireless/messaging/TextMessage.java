// Stand-in for the phone's JSR-120 messaging API (javax.wireless.messaging): only what Alert uses.
package javax.wireless.messaging;

/** A text SMS. */
public interface TextMessage extends Message {
	void setPayloadText(String data);
}
