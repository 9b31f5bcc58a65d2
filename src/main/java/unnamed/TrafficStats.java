package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Date;

/**
 * The messenger's traffic counters (sent, received, errors): those of this run, kept in memory,
 * and those since their start time, kept in record store "traffic".
 */
public final class TrafficStats {
    static int sessionSent;
    static int sessionReceived;
    static int sessionErrors;
    static int sentBytes;
    static int receivedBytes;
    static int errorCount;
    static final Date startTime = new Date();

    private TrafficStats() {
    }

    public static void load() {
        try {
            byte[] record = Strings.readRecord("traffic");
            if (record != null) {
                DataInputStream input = new DataInputStream(new ByteArrayInputStream(record));
                sentBytes = input.readInt();
                receivedBytes = input.readInt();
                errorCount = input.readInt();
                startTime.setTime(input.readLong());
            }
        } catch (Exception e) {
        }
    }

    static void save() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream output = new DataOutputStream(bytes);
        output.writeInt(sentBytes);
        output.writeInt(receivedBytes);
        output.writeInt(errorCount);
        output.writeLong(startTime.getTime());
        Strings.writeRecord("traffic", bytes.toByteArray());
    }

    /** Stores the counters as they are now; a failure leaves the stored ones. */
    public static void refreshStats() {
        try {
            save();
        } catch (Exception e) {
        }
    }

    static synchronized void recordSent(int bytes) {
        sessionSent += bytes;
        sentBytes += bytes;
    }

    static synchronized void recordReceived(int bytes) {
        sessionReceived += bytes;
        receivedBytes += bytes;
    }

    /**
     * Line n of the statistics: n itself, then the counter its last digit names (1 sent,
     * 2 received, 3 errors, 4 the start time), of this run for 1x and since the start time for 2x.
     */
    static String statLine(int n) {
        switch (n % 10) {
            case 1:
                return n + ": " + (n < 20 ? sessionSent : sentBytes);
            case 2:
                return n + ": " + (n < 20 ? sessionReceived : receivedBytes);
            case 3:
                return n + ": " + (n < 20 ? sessionErrors : errorCount);
            default:
                return n + ": " + startTime;
        }
    }
}
