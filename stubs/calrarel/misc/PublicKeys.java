/* Stand-in for the conversion layer's key interface: the canvas's own key handling. */
package calrarel.misc;

public interface PublicKeys {
    void __keyPressed(int keyCode);

    void __keyReleased(int keyCode);

    void __keyRepeated(int keyCode);
}
