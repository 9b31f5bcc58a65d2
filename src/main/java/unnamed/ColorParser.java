/*
 * Turns a seven-character colour string into a packed 0xRRGGBB int: parseColor skips character 0
 * and reads the pairs at indices 1-2, 3-4 and 5-6 through hexDigit, so any non-hex character
 * counts as 0.
 */
package unnamed;

import calrarel.CalraRel;

public abstract class ColorParser {
    static {
        CalraRel.classLoaded("ds");
    }

    public String toString() {
        return "CLASS{5}";
    }

    // The value of a hex digit; any other character gives 0.
    private static int hexDigit(byte ch) {
        if ('0' <= ch && ch <= '9') {
            return (ch - '0');
        }
        else if ('A' <= ch && ch <= 'F') {
            return (ch - 'A' + 10);
        }
        else if ('a' <= ch && ch <= 'f') {
            return (ch - 'a' + 10);
        }
        else {return 0;}
    }
    public static int parseColor(String text){
        byte[] rgb = text.getBytes();
        // Example: "#1A2B3C" gives r = (1 << 4) + 10 = 26, g = 43 and b = 60, packed as 0x1A2B3C;
        // text shorter than seven bytes throws ArrayIndexOutOfBoundsException.
        int r = (hexDigit(rgb[1]) << 4) + hexDigit(rgb[2]);
        int g = (hexDigit(rgb[3]) << 4) + hexDigit(rgb[4]);
        int b = (hexDigit(rgb[5]) << 4) + hexDigit(rgb[6]);
        return (r << 16) + (g << 8) + b;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ds");
    }

    public static void staticSuperCleaningRoutine() {}
}
