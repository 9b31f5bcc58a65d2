package unnamed;

import calrarel.CalraRel;

//显示内存使用情况的控件
public final class MemoryMeter extends AlignedWidget implements CommandListener2 {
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

    private static String formatMemory(long bytes) {
        long kilobytes = bytes / 1024L;
        long megabytes;
        // Splits bytes into MB, leftover KB and leftover bytes; 3,150,000 bytes gives "3 4 304б".
        long megabytesInKilobytes = (megabytes = kilobytes / 1024L) << 10;
        return megabytes + " " + (kilobytes - megabytesInKilobytes) + " " + (bytes % 1024L) + "б";
    }

    public final void handle(Command2 event) {
        if (event.action == EventType.PAINT && event.param instanceof ClipCanvas) {
            ClipCanvas graphics = (ClipCanvas)event.param;
            MemoryMeter meter = this;
            long freeMemory = runtime.freeMemory();
            long totalMemory = meter.runtime.totalMemory();
            graphics.setColor(16777215);
            graphics.fillRect(meter.x, meter.y, meter.width, meter.height);
            graphics.setColor(16724530);
            // Filled part is the used share, (total - free) / total of the width; the multiply
            // runs in long, so large widths do not overflow before the divide.
            graphics.fillRect(meter.x, meter.y, (int)(meter.width * (totalMemory - freeMemory) / totalMemory), meter.height);
            graphics.setColor(0);
            graphics.drawRect(meter.x, meter.y, (int)(meter.width * ResourceCache.getTotalTicks() / totalMemory), meter.height);
            graphics.drawRect(meter.x + (int)(meter.width * ResourceCache.getTotalTicks() / totalMemory), meter.y, (int)(meter.width * Mine.Main.GameClient.resourceCache.getMemSize() / totalMemory), meter.height);
            graphics.drawRect(meter.x + meter.width - (int)(meter.width * (Mine.Main.GameClient.resourceCache.getMaxSize() - Mine.Main.GameClient.resourceCache.getMemSize()) / totalMemory), meter.y, (int)(meter.width * (Mine.Main.GameClient.resourceCache.getMaxSize() - Mine.Main.GameClient.resourceCache.getMemSize()) / totalMemory), meter.height);
            graphics.drawText(formatMemory(freeMemory) + ":free", meter.x + 1, meter.y, meter.width);
            graphics.drawText(formatMemory(totalMemory) + ":all", meter.x + 1, meter.y + meter.lineHeight, meter.width);
            // Shows the drop in free memory since the last paint; the first paint compares against
            // zero, so it comes out negative.
            graphics.drawText(formatMemory(meter.lastFreeMemory - freeMemory) + ":changes", meter.x + 1, meter.y + (meter.lineHeight << 1), meter.width);
            graphics.drawText("" + Mine.Main.GameClient.resourceCache.getSize() + " " + Mine.Main.GameClient.resourceCache.getRemoveCount() + ":count", meter.x + 1, meter.y + meter.lineHeight * 3, meter.width);
            // Stored after drawing so the next paint reports the change over one frame.
            meter.lastFreeMemory = freeMemory;
        } else if (event.action == EventType.LAYOUT) {
            this.lineHeight = ClipCanvas.lineHeight(model);
            this.height = this.lineHeight << 2;
            if (event.component != null) {
                // Without a component the width keeps its old value and only a log entry is
                // written.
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
