// Stand-in for the phone's JSR-120 messaging API (javax.wireless.messaging): only what Alert uses.
package javax.wireless.messaging;

/** A message of a MessageConnection. */
public interface Message {
}
