package unnamed;

/** A FLAP frame: 0x2A, channel, sequence word (the frame number set when sent), length word, data. */
public abstract class Packet {
    int type;
    int frameNumber;

    final void setFrameNumber(int frameNumber) {
        this.frameNumber = frameNumber;
    }

    public abstract byte[] toBytes();
}
