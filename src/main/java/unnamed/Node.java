package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

/**
 * Узел стиля текста
 */
public abstract class Node implements StreamableValue {
  
  /**
   * Возвращает объект с применением заданного атрибута
   */
  public static Node applyTag(Node inner, TagReader attrs) {
    
    // Link wrappers are stripped to reach the style underneath; a missing base falls back to a
    // default FontMetrics.
    // The outer link is kept, to wrap the new style in it again.
    Node outer = inner;
    while (inner instanceof LinkText)
      inner = ((LinkText) inner).inner;
    if (!(inner instanceof FontMetrics))
      inner = new FontMetrics();
    
    FontMetrics base = (FontMetrics) inner;
    FontMetrics copy = new FontMetrics();
    copy.align = base.align;
    copy.size = base.size;
    copy.colorText = base.colorText;
    copy.bold = base.bold;
    copy.italic = base.italic;
    copy.underline = base.underline;
    
    boolean keepLink = true;
    
    if (attrs.matchesTagName("font")) {
      if (attrs.findValue("color"))
        copy.colorText = ColorParser
        .parseColor(attrs.getCurrentValue());
      
      // Размер шрифта не применяется
      if (attrs.findValue("size"))
        attrs.getCurrentValue().charAt(0);
    } else if (attrs.matchesTagName("/font"))
      copy.colorText = 0;
    else if (attrs.matchesTagName("p")) {
      // right gives 1, center 2 and left 0; a closing p resets the alignment to 0.
      if (attrs.findValue("align"))
        if (attrs.currentValueEquals("right"))
          copy.align = 1;
        else if (attrs.currentValueEquals("center"))
          copy.align = 2;
        else if (attrs.currentValueEquals("left"))
          copy.align = 0;
          
    } else if (attrs.matchesTagName("/p"))
      copy.align = 0;
    else if (attrs.matchesTagName("b"))
      copy.bold++;
    else if (attrs.matchesTagName("/b"))
      copy.bold--;
    else if (attrs.matchesTagName("i"))
      copy.italic++;
    else if (attrs.matchesTagName("/i"))
      copy.italic--;
    else if (attrs.matchesTagName("u"))
      copy.underline++;
    else if (attrs.matchesTagName("/u"))
      copy.underline--;
    
    else if (attrs.matchesTagName("a")) {
      if (attrs.findValue("href"))
        return new LinkText(copy, attrs
            .getCurrentValue());
      
    } else if (attrs.matchesTagName("/a"))
      keepLink = false;
    else
      return null;
    
    if (keepLink && (outer instanceof LinkText))
      return new LinkText(copy,
          (((LinkText) outer).link));
    else
      return copy;
  }
  
  public static Node read(DataInput in) throws IOException {
    
    Node value;
    // Codes must match write(): 1 to 6 are node types and 15 ends the stream.
    byte type = in.readByte();
    
    switch (type) {
    case 1:
      value = new FrameType();
      break;
    case 2:
      value = new LinkScript();
      break;
    case 3:
      value = new LinkText();
      break;
    case 4:
      value = new FontMetrics();
      break;
    case 5:
      value = new AlignChange();
      break;
    case 6:
      value = new ColorNode();
      break;
    
    case 15: // Конец потока значений
      return null;
    
    default:
      ErrorLog.log("ST_Main",
          "Неопознанный номер ошибки(" + type + ")");
      return null;
    }
    
    value.readBody(in);
    
    // Попытка найти аналогичный экземпляр
    int hash = value.hashCode();
    // A small move-to-front cache of 20 entries; an equal node already read is reused, so returned
    // nodes may be shared instances.
    for (int i = 0; i < cache.length; i++) {
      CacheEntry found = cache[i];
      if ((found != null) && (hash == found.hash)
          && (value.equals(found.node))) {
        // Сдвигаем к вершине стэка
        for (int j = i; j > 0; j--)
          cache[j] = cache[j - 1];
        // Found entries move to slot 0, and new ones push out the oldest from the last slot.
        cache[0] = found;
        
        return found.node;
      }
    }
    
    // Сдвигаем вниз стэка
    for (int i = cache.length - 1; i > 0; i--)
      cache[i] = cache[i - 1];
    cache[0] = new CacheEntry(value);
    
    return value;
  }
  
  public final void write(ObjectWriter out) throws IOException {
    if (this instanceof FrameType)
      out.writeByte(1);
    else if (this instanceof LinkScript)
      out.writeByte(2);
    else if (this instanceof LinkText)
      out.writeByte(3);
    else if (this instanceof FontMetrics)
      out.writeByte(4);
    else if (this instanceof AlignChange)
      out.writeByte(5);
    else if (this instanceof ColorNode)
      out.writeByte(6);
    
    else {
      // Конец потока значений
      out.writeByte(15);
      return;
    }
    
    writeBody(out);
  }
  
  public abstract void readBody(DataInput in) throws IOException;
  
  public abstract void writeBody(ObjectWriter out) throws IOException;
  
  // StreamableValue
  public final void readValue(DataInput in) {
    // Nodes stream through read/write with a type code, and these entry points only log.
    ErrorLog.log(this, "Не перегруженый ввод стиля.2");
  }
  
  public final void writeValue(ObjectWriter out) {
    ErrorLog.log(this, "Не перегруженый вывод стиля.2");
  }
  
  public abstract FontMetrics resolveStyle(LayoutContext layout);
  
  public abstract LinkText resolveLink(LayoutContext layout);
  
  public abstract boolean isActiveLink();
  
  public abstract void follow(GameCommand event);
  
  public abstract boolean acceptsFocus(boolean evenIfActive);
  
  /**
   * Создает дубликат элемента
   */
  public abstract Node copy();
  
  private static CacheEntry[] cache;
  
  static {
    CalraRel.classLoaded("cn");
    cache = new CacheEntry[20];
  }
  
  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("cn");
    cache = new CacheEntry[20];
  }
  
  public static void staticSuperCleaningRoutine() {
  }
}
