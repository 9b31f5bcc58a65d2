/*
 * Keeps loaded resources in a table keyed by file name under a memory budget, evicting the entries
 * with the oldest last access when a new one would exceed it. getResource returns a cached entry
 * or calls loadResource, which tries a copy in the local record store, builds names starting with
 * '!' from bundled resources, or else queues a load request to the server handler. At most two
 * requests are outstanding, in the static primary and secondary slots, with one more waiting in
 * pendingName; processPayload matches incoming data to those slots, saves kind 1 objects to the
 * record store and caches the result. getResource and processPayload hold the same lock while
 * doing this.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;

import calrarel.CalraRel;

public final class ResourceCache extends ByteChunkReader
{
  /** Хэш таблица содержимого кеша */
  private final Hashtable entries = new Hashtable(); //(name, TimedEntry)
  /** Объект синхронизации доступа к кешу */
  private final Object lock = new Object();

  /** Фоновые ссылки не хранятся в хеше, а обрабатываются в две очереди */
  private static String pendingName;
  private static String primaryName;
  private static String secondaryName;

  /**
   * A third of free memory at construction plus 100000, e.g. 3,000,000 free bytes give a budget of
   * 1,100,000.
   */
  private long maxSize = GameCanvas.getFreeMemory() / 3 + 100000;
  /**
   * Public, and subtracted together with reservedB from the budget on every insertion.
   */
  public static long reservedA =0;
  public static long reservedB =0;
  private long memSize = 0;
  /**
   * Counts eviction loop passes, including a pass that stops because memSize is 0.
   */
  private int removeCount = 0;
  private static ImageBox placeholderImage;


  //------------------------------------
  static
  {
    CalraRel.classLoaded("da");
    reservedA = 0;
    reservedB = 0;
    placeholderImage = new ImageBox("img.png");
    placeholderImage.setKind((byte)0);
  }
  //------------------------------------

  public final String toString() 
  {
    return "CLASS{90}";
  }

  public final int getSize()
  {
    return this.entries.size();
  }

  public final long getMemSize() 
  {
    return this.memSize;
  }

  public final long getMaxSize()
  {
    return this.maxSize;
  }

  public static long getReservedSize() 
  {
    return reservedA + reservedB;
  }

  public final int getRemoveCount() 
  {
    return this.removeCount;
  }

  /** Добавление ссылки с динамической очисткой */
  private void addEntry(String name, StreamableValue value, long size) 
  {
    // Если не хватает места в кеше, удаляем самые давно использованные объекты
    long limit = this.maxSize - size - reservedA - reservedB;
    // The limit is lowered by the incoming entry's size and the reserved sizes, so eviction makes
    // room before the new entry is counted.
    while (this.memSize > limit)
    {
      this.removeCount ++;

      // With memSize at 0 nothing can be freed, so an entry larger than the budget is still added
      // instead of looping forever.
      if (this.memSize == 0) 
        break;
      else if (this.entries.isEmpty())
        ErrorLog.log(this, "Ошибка удаления. memSize="+this.memSize+" memSizeMax="+this.maxSize);

      // Linear scan for the smallest last-access time; each pass evicts one entry, so freeing n
      // entries costs n full scans.
      Enumeration values = this.entries.elements();
      TimedEntry oldest = (TimedEntry)values.nextElement();
      while (values.hasMoreElements())
      {
        TimedEntry candidate = (TimedEntry)values.nextElement();
        if (TimedEntry.lastAccessOf(candidate) < TimedEntry.lastAccessOf(oldest))
          oldest = candidate;
      }

      // Subtracts the size recorded when the entry was added.
      this.memSize -= oldest.size;
      this.entries.remove(oldest.name);
    }

    // Добавляем новый объект в кеш
    this.memSize += size;
    this.entries.put(name, new TimedEntry(this, name, value, size));
    // Freed or not, a waiting name may now move into a free request slot.
    requestPending();
  }

  /** Загрузка объекта с внешнего ресурса */
  private StreamableValue loadResource(String fileName) 
  {
    try
    {
      // Чтение объекта из локального хранилища
      if (this.owner != null)
      {
        // The record store is reopened whenever the owner's peer version differs from the one it
        // was opened with.
        if (this.store == null || this.store.formatVersion != this.owner.getPeerVersion())
          this.store = new ByteRecordCache("RMSFILE1", this.owner.getPeerVersion());

        byte data[] = this.store.get(fileName);
        if (data != null)
        {
          try
          {
            ByteArrayInputStream in = null;
            try
            {
              in = new ByteArrayInputStream(data);
              DataInput input = new DataInput(in, this.owner.getPeerVersion());

              // From peer version 17, a leading true boolean marks the remaining bytes as
              // compressed; they are copied from past that byte and decompressed before parsing.
              if (this.owner.getPeerVersion() >= 17 && input.readBool())
              {
                in.close();
                byte packed[] = new byte[data.length-1]; 
                System.arraycopy(data, 1, packed, 0, packed.length);
                byte unpacked[] = Mine.Main.ElementSlot.decompressLz(packed);
                in = new ByteArrayInputStream(unpacked);
                input = new DataInput(in, this.owner.getPeerVersion());
              }

              // A table and, from version 18, a name string come before the object; their results
              // are not kept.
              input.readTable();
              if (input.version >= 18)
                input.readString();

              StreamableValue value = ObjectCodec.readObject(input);
              // The size estimate uses the stored byte count, not the decompressed length.
              addEntry(fileName, value, estimateSize(value, data.length));
              return value;
            }
            finally
            { 
              if (in != null)
                in.close();
            }
          }
          catch (IOException exc) 
          {
            // A stored copy that fails to parse is only printed; loading continues with the '!'
            // branch or a server request.
            exc.printStackTrace();
          }
        }
      }

      // Созданиме и обработка загрузочных ресурсов 
      if (fileName.charAt(0) == '!') 
      {
        StreamableValue value = null;

        if (fileName.length() > 4)
        {
          String extension = new String(fileName.getBytes(), fileName.length() - 4, 4);
          if (extension.equalsIgnoreCase(".png")) 
          {
            // Изображение
            value = new ImageBox();
          } 
          else if (extension.equalsIgnoreCase(".anm")) 
          {
            // Анимация
            value = new FileHeader();
          }
          else if (extension.equalsIgnoreCase(".htm")) 
          {
            // HTML страница
            value = new HtmlPage();
          }
          else if (extension.equalsIgnoreCase(".map")) 
          {
            // Уровень
            value = new MapView(FrameType.STYLE_1);
          }
          else 
          {
            ErrorLog.log("S_Number.class", "Неизвестное расширение файла(" + fileName + ")");
          }
        } 
        else 
        {
          ErrorLog.log("S_Number.class", "Слишком короткое имя. Отсутствует расширение файла.(" + fileName + ")");
        }

        // Чтение получившегося ресурса
        if (value != null)
        {
          // TextListener values such as HtmlPage parse their own resource; the others read it as a
          // stream at format version 18.
          if (value instanceof TextListener)
          {
            ((TextListener)value).loadResource(fileName.substring(1));
          }
          else
          {
            InputStream in = ResourceLoader.openResource("/"+fileName.substring(1));
            try
            {
              value.readValue(new DataInput(in, (byte)18));
            }
            finally
            {
              in.close();
            }
          }
        }

        // Добавление объекта с приблизительным размером
        addEntry(fileName, value, estimateSize(value, 1000));

        // The entry was already added with an estimate from 1000 raw bytes, i.e. 2020 unless the
        // value reports its own size; a null value is cached and returned as well.
        return value;
      } 

      // Если не удалось загрузить запрос, значит в кеше нет данного объекта. 
      // Добавляем запрос на загрузку объекта.
      ResourceCache.pendingName = fileName;
      // Any other name waits in pendingName, replacing an earlier waiting name, and null is
      // returned until its payload arrives.
      requestPending();
    } 
    catch (Exception exc) 
    {
      ErrorLog.log(this, exc, "Ошибка загрузки с ресурса. sFileName="+fileName);
    }

    return null;
  }

  private ByteRecordCache store;
  /**
   * Clears the three static request slots after the superclass reset; cached entries and memSize
   * are kept.
   */
  protected final void reset()
  { super.reset();
    pendingName = null;
    primaryName = null;
    secondaryName = null;
  }

  /** Определение приблизительного размера объекта */
  private static long estimateSize(StreamableValue value, long rawSize) 
  {
    // Default estimate is twice the raw size plus 20, e.g. 500 bytes give 1020; Timed objects
    // (ImageBox: w*h*4) report their own size plus 30.
    long estimate = (rawSize << 1) + 20;
    if (value instanceof Timed)
      return ((Timed)value).getMemorySize() + 30L;
    return estimate;
  }

  /** Загрузка изображения */
  public final ImageBox loadImage(String fileName) 
  {
    try
    {
      // A resource of another type under this name fails the cast; the exception is logged and
      // null returned.
      return (ImageBox) getResource(fileName);
    } 
    catch (Exception exc) 
    {
      ErrorLog.log(this, exc, "Image xsFileName="+fileName);
    }

    return null;
  }

  /** Загрузка ресурса */
  public final StreamableValue getResource(String fileName) 
  {
    try
    {
      synchronized (this.lock) 
      {
        TimedEntry entry = (TimedEntry)this.entries.get(fileName);
        if (entry == null) 
        {
          // Names already requested or waiting return null at once, so repeated calls during a
          // load send no second request.
          if (primaryName != null && primaryName.equals(fileName) 
           || secondaryName != null && secondaryName.equals(fileName) 
           || pendingName != null && pendingName.equals(fileName))
            return null;
          
          return loadResource(fileName);
        } 
        else 
        {
          return entry.touch();
        }
      }
    }
    catch (Exception exc)
    {
      ErrorLog.log(this, exc, "Data xsFileName="+fileName);
    }
    return null;
  }

  /** Отправка обратных запросов на получение ресуров */
  private static void requestPending()
  {
    // A waiting name moves to the first free slot and a load command for '!' plus the name goes to
    // the server handler; with both slots busy it keeps waiting until a later addEntry calls
    // again.
    if (pendingName != null)
    {
      if (primaryName == null)
      {
        primaryName = pendingName;
        pendingName = null;
        GameCommand.server.handle(new GameCommand(GameCommand.server, EventType.TARGET_LOADER, EventType.ACTION_LOAD, new TextValue("!"+primaryName)));
      }
      else if (secondaryName == null)
      {
        secondaryName = pendingName;
        pendingName = null;
        GameCommand.server.handle(new GameCommand(GameCommand.server, EventType.TARGET_LOADER, EventType.ACTION_LOAD, new TextValue("!"+secondaryName)));
      }
    }
  }

  protected final void processPayload(byte[] data, DataInput input) throws IOException
  {
    synchronized (this.lock) 
    {
      final String fileName;
      // Payloads before version 18 carry no name, so they are taken as the reply to the primary
      // request and the secondary moves up; this depends on replies arriving in request order.
      if (input.version < 18)
      {
        fileName = primaryName;
        primaryName = secondaryName;
        secondaryName = null;
      }
      else
      {
        String fileNameText = input.readString();
        if (fileNameText == null)
        {
          ErrorLog.log(this, "Input fileName=null");
          return;
        }
        
        // The first character of the received name is dropped before matching, e.g. "!a.png"
        // matches a request for "a.png".
        fileName = fileNameText.substring(1);
        if (primaryName != null && primaryName.equals(fileName))
          primaryName = null;
        else if (secondaryName != null && secondaryName.equals(fileName))
          secondaryName = null;
        else
        {
          ErrorLog.log(this, "Input fileName="+fileName+" "+primaryName+" "+secondaryName);
          // The object is still read so the unmatched payload is consumed before returning.
          ObjectCodec.readObject(input);
          return;
        }
      }

      StreamableValue object = ObjectCodec.readObject(input);
      if (object instanceof Tagged)
      {
        if (this.owner != null)
        {
          if (this.store == null || this.store.formatVersion != this.owner.getPeerVersion())
            this.store = new ByteRecordCache("RMSFILE1", this.owner.getPeerVersion());

          // Only objects reporting kind 1 are stored, as the raw payload bytes.
          if (((Tagged)object).getKind() == 1)
            this.store.put(fileName, data);
        }
      }

      // Every matched payload is cached, whether or not it was stored locally.
      addEntry(fileName, object, estimateSize(object, data.length));
    }
  }

  /**
   * Repeats the static initializer, recreating the placeholder image and zeroing the reservations.
   */
  public static void staticClinitSuperClone() {
	  {
		 CalraRel.classLoaded("da");
		 reservedA =0; reservedB =0;
    		  placeholderImage = new ImageBox("img.png");
    		placeholderImage.setKind((byte)0);

	  }
}
/**
 * Clears the request slots and reservations and drops the placeholder image.
 */
public static void staticSuperCleaningRoutine() {
	pendingName = null;
	primaryName = null;
	 secondaryName = null;
	 reservedA = 0;
	 reservedB = 0;
	 placeholderImage = null;
}
}
