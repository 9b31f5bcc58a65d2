package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

/**
 * Виджет, выводящий время в формате <b>23:59:59</b>, отсчитываемое от
 * прочитанного из потока значения
 *
 * где <b>23</b> - часы<br>
 * <b>59</b> - минуты<br>
 * <b>59</b> - секунды<br>
 * <b>:</b> - заполнитель<br>
 *
 */
public final class CountdownClock extends Widget implements StreamableValue,
    CommandHandler {
  
  private long baseTime;
  private long startTime = System.currentTimeMillis();
  
  static {
    CalraRel.classLoaded("co");
  }
  
  public final String toString() {
    return "CLASS{71}";
  }
  
  // Size
  
  public final int getWidth() {
    // Width of the widest time text, eight characters.
    return ClipCanvas.textWidth(model, "99:99:99");
  }
  
  public final int getHeight() {
    return ClipCanvas.lineHeight(model);
  }
  
  public CountdownClock(Node model) {
    super(model);
  }
  
  public CountdownClock() {
    this(FrameType.STYLE_1);
  }
  
  // CommandHandler
  
  public final void handle(GameCommand event) {
    super.handle(event);
    
    if ((event.action == EventType.PAINT)
        && (event.param instanceof ClipCanvas)) {
      ClipCanvas canvas = (ClipCanvas) event.param;
      canvas.setTextStyle(model);
      
      // Shows baseTime - startTime + now, so the time grows; at baseTime = startTime it shows
      // wall-clock milliseconds.
      long time = baseTime - startTime
          + System.currentTimeMillis();
      
      time /= 1000; // now in secunds
      long secs = time % 60;
      time /= 60; // now in mintes
      long mins = time % 60;
      time /= 60; // now in hours
      // Hours wrap at 24, so 90000 s shows 01:00:00.
      long hours = time % 24;
      
      String text = "";
      if (hours < 10)
        text = text + "0";
      text = text + Long.toString(hours) + ":";
      
      if (mins < 10)
        text = text + "0";
      text = text + Long.toString(mins) + ":";
      
      if (secs < 10)
        text = text + "0";
      text = text + Long.toString(secs);
      
      canvas.drawText(text, this.x, this.y);
    }
  }
  
  // StreamableValue
  
  public final void readValue(DataInput in) throws IOException {
    baseTime = in.readLong();
  }
  
  public final void writeValue(ObjectWriter out) throws IOException {
    out.writeLong(baseTime);
  }
  
  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("co");
  }
  
  public static void staticSuperCleaningRoutine() {
  }
}
