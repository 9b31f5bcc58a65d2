package unnamed;

/** A FLAP frame: 0x2A, channel, sequence word (the key set when sent), length word, data. */
public abstract class Packet {
    int type;
    int key;

    final void setKey(int key) {
        this.key = key;
    }

    public abstract byte[] toBytes();
}
