package unnamed;

import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.SocketConnection;
import javax.microedition.io.StreamConnection;

import calrarel.CalraRel;

/**
 * Opens a stream connection on a background thread; reader and writer are only usable once
 * isOpen() returns true.
 */
public class ConnectionThread extends Connection implements Runnable {
  
  private String address;
  protected StreamConnection connection = null;
  protected Thread thread = null;
  protected boolean failed = false;
  protected final Object lock = new Object();
  
  static {
    CalraRel.classLoaded("cf");
  }
  
  public String toString() {
    return "CLASS{106}";
  }
  
  /**
   * Устанавливает адрес и закрывает соединение в случае изменения
   */
  public void setAddress(String address) {
    // An unchanged address keeps the current connection, while any other value, null included,
    // closes it.
    if (this.address != null && this.address.equals(address))
      return;
    this.address = address;
    close();
  }
  
  protected ConnectionThread() {
    this.address = null;
  }
  
  public final synchronized void close() {
    // Takes the same lock as the open step in run(), so the connection and its streams are cleared
    // or set as one unit.
    synchronized (lock) {
      try {
        // The streams are closed as well: the connection stays open while one of them is.
        if (reader != null)
          reader.close();
        if (writer != null)
          writer.close();
        if (connection != null)
          connection.close();
      } catch (IOException e) {
      } finally {
        // Fields are cleared even if close() throws, so isOpen() reports false afterwards.
        connection = null;
        reader = null;
        writer = null;
      }
    }
  }
  
  public final synchronized void connect() {
    // At most one connect thread at a time; thread is cleared when run() ends.
    if (thread == null && !isOpen()) {
      thread = new Thread(this);
      thread.start();
    }
  }
  
  /**
   * Определяет - удалось ли установить соединение с сервером
   * Устанавливается - при провале попытки подключения к серверу
   * Сбрасывается - методом clearFailed()
   *
   * @return возвращает true - если попытка подключения не удалась
   */
  public final boolean hasFailed() {
    return failed;
  }
  
  /**
   * Сбрасывает признак неудачного подключения к серверу
   */
  public final void clearFailed() {
    failed = false;
  }
  
  public void run() {
    // Without an address run() returns without setting failed, so hasFailed() stays false.
    if (address == null) {
      thread = null;
      return;
    }
    
    try {
      // Закрываем старое соединение
      close();
      
      // Ожидание освобождения ресурса
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
      }
      
      // Инициализация
      synchronized (lock) {
        // The cast needs the address to give a SocketConnection, or a ClassCastException escapes
        // past the IOException handler.
        connection = (SocketConnection) Connector.open(address, Connector.READ_WRITE);
        reader = new DataInput(connection.openInputStream(), (byte) -1);
        writer = new ObjectWriter(connection.openOutputStream(), (byte) -1);
        failed = false;
      }
    } catch (IOException e) {
      e.printStackTrace();
      failed = true;
      close();
    } finally {
      thread = null;
    }
  }
  
  public final boolean isOpen() {
    if (connection == null || reader == null || writer == null)
      return false;
    return true;
  }
  
  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("cf");
  }
  
  public static void staticSuperCleaningRoutine() {
  }
}
