/*
 * Draws a four-line memory gauge widget. A LAYOUT event sets the line height from the model, makes
 * the height four lines and copies the width of the event's component. A PAINT event carrying a
 * ClipCanvas draws a bar of used heap, outlines for the resource cache's reserved, used and
 * remaining space, and text lines for free, total and changed memory plus the cache counts.
 * lastFreeMemory carries the free memory from one paint to the next.
 */
package unnamed;

import calrarel.CalraRel;

//显示内存使用情况的控件
public final class MemoryMeter extends AlignedWidget implements CommandHandler {
    private Runtime runtime = Runtime.getRuntime();
    private int lineHeight;
    private long lastFreeMemory;

    static {
        CalraRel.classLoaded("dj");
    }

    public final String toString() {
        return "CLASS{67}";
    }

    public MemoryMeter() {
        this(FrameType.STYLE_1);
    }

    public MemoryMeter(Node node) {
        super(node);
    }

    /**
     * Splits a byte count into megabytes, leftover kilobytes and leftover bytes: 1,573,000 bytes
     * is 1536 KB, that is 1 MB and 512 KB, plus 1,573,000 % 1024 = 136 bytes, giving "1 512 136"
     * with the suffix.
     */
    private static String formatMemory(long bytes) {
        long kilobytes = bytes / 1024L;
        long megabytes;
        long megabytesInKilobytes = (megabytes = kilobytes / 1024L) << 10;
        return megabytes + " " + (kilobytes - megabytesInKilobytes) + " " + (bytes % 1024L) + "б";
    }

    public final void handle(GameCommand event) {
        if (event.action == EventType.PAINT && event.param instanceof ClipCanvas) {
            ClipCanvas graphics = (ClipCanvas)event.param;
            long freeMemory = runtime.freeMemory();
            long totalMemory = this.runtime.totalMemory();
            graphics.setColor(16777215);
            graphics.fillRect(this.x, this.y, this.width, this.height);
            graphics.setColor(16724530);
            // Width is the used share of total heap, multiplied before dividing in long
            // arithmetic: width 100 with 4 MB total and 1 MB free gives 100 * 3 MB / 4 MB = 75
            // pixels.
            graphics.fillRect(this.x, this.y, (int)(this.width * (totalMemory - freeMemory) / totalMemory), this.height);
            graphics.setColor(0);
            graphics.drawRect(this.x, this.y, (int)(this.width * ResourceCache.getReservedSize() / totalMemory), this.height);
            // This outline starts where the reserved-size outline ends, so the reserved and cached
            // boxes sit side by side from the left edge.
            graphics.drawRect(this.x + (int)(this.width * ResourceCache.getReservedSize() / totalMemory), this.y, (int)(this.width * Mine.Main.GameClient.resourceCache.getMemSize() / totalMemory), this.height);
            // Right-aligned outline whose width is the cache's remaining room, getMaxSize minus
            // getMemSize, scaled against total heap.
            graphics.drawRect(this.x + this.width - (int)(this.width * (Mine.Main.GameClient.resourceCache.getMaxSize() - Mine.Main.GameClient.resourceCache.getMemSize()) / totalMemory), this.y, (int)(this.width * (Mine.Main.GameClient.resourceCache.getMaxSize() - Mine.Main.GameClient.resourceCache.getMemSize()) / totalMemory), this.height);
            graphics.drawText(formatMemory(freeMemory) + ":free", this.x + 1, this.y, this.width);
            graphics.drawText(formatMemory(totalMemory) + ":all", this.x + 1, this.y + this.lineHeight, this.width);
            // On the first paint lastFreeMemory is still 0, so this line shows the current free
            // memory as a negative number.
            graphics.drawText(formatMemory(this.lastFreeMemory - freeMemory) + ":changes", this.x + 1, this.y + (this.lineHeight << 1), this.width);
            graphics.drawText("" + Mine.Main.GameClient.resourceCache.getSize() + " " + Mine.Main.GameClient.resourceCache.getRemoveCount() + ":count", this.x + 1, this.y + this.lineHeight * 3, this.width);
            this.lastFreeMemory = freeMemory;
        } else if (event.action == EventType.LAYOUT) {
            this.lineHeight = ClipCanvas.lineHeight(model);
            this.height = this.lineHeight << 2;
            // Without a component the width keeps its old value and only an error is logged.
            if (event.component != null) {
                this.width = event.component.width;
            } else {
                ErrorLog.log(this, "xcP.cEB==null");
            }
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("dj");
    }

    public static void staticSuperCleaningRoutine() {}
}
