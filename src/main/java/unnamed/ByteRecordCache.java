/*
 * Keeps byte arrays in a record store under string keys, with a map from each key to its record id
 * so that lookups need no scan. The constructor reads each record's leading key to rebuild that
 * map. put writes a record of key, length and payload, and evicts records when space runs short;
 * get reads a record back and checks its key. Each call opens the store and closes it again in a
 * finally block, and put and get hold the shared RecordCache.lock.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

import calrarel.CalraRel;

public final class ByteRecordCache
{  
	static {
		CalraRel.classLoaded("n");
	}

	/**
	 * Format version passed to every reader and writer, and appended to the store name so each
	 * version gets its own store; base "img" with version 3 opens "img3".
	 */
	public final byte formatVersion ;
	/**
	 * Maps each key to a RecordRef; put updates it alongside every record it adds or deletes.
	 */
	private Hashtable entries = new Hashtable();
	private String storeName;

	public ByteRecordCache(String baseName, byte version) {
		this.formatVersion = version;
		this.storeName = baseName + formatVersion;
		loadRecords();
	}

	private void loadRecords() {
		int recordId;
		RecordStore store = null;

		try {
			// Runs from the constructor without taking RecordCache.lock; a failure is logged and
			// leaves only the keys read so far.
			store = CalraRel.openRecordStore(storeName, true, "n");
			RecordEnumeration records = store.enumerateRecords(null, null, false);
			// Запоминаем номер записи для каждого ключа.
			RecordRef recordRef;
			while (records.hasNextElement()) {
				recordId = records.nextRecordId();
				byte[] data = store.getRecord(recordId);
				ByteArrayInputStream byteInput = new ByteArrayInputStream(
					data);
				DataInput input = new DataInput(
					byteInput, formatVersion);
				// Only the key is decoded here, and if two records hold the same key, the one
				// enumerated later wins.
				String key = input.readString();
				recordRef = new RecordRef(this, recordId);
				entries.put(key, recordRef);

				byteInput.close();
			}
		} catch (Exception ex) {
			ErrorLog.log(this, ex);
		} finally {
			try {
				if (store != null) store.closeRecordStore();
			} catch (Exception exc) {
				ErrorLog.log(this, exc);
			}
		}
	}

	public final String toString() { return "CLASS{95}"; }  

	private boolean containsKey(String key) {
		synchronized(RecordCache.lock){
			try {
				return entries.get(key)!=null;
			} catch (Exception e) {
				ErrorLog.log(this, e, "IsElement");
				return false;
			}	
		}
	}

	public final void put(String key, byte[] objectBytes) {
		synchronized(RecordCache.lock){
			ByteArrayOutputStream byteOutput;
			ObjectWriter output;
			RecordStore store = null;

			try {
				store = CalraRel.openRecordStore(storeName,
					true, "n");
				byteOutput = new ByteArrayOutputStream();
				output = new ObjectWriter(byteOutput, formatVersion);
				output.writeUtf(key);
				// Record layout is key, then payload length, then payload; get reads the same
				// fields in this order.
				output.writeCompactInt(objectBytes.length);
				output.write(objectBytes);
				byteOutput.flush();
				objectBytes = byteOutput.toByteArray();
				byteOutput.close();

				// Не сохраняем запись, которая больше половины всего объёма
				// хранилища.
				int maxSize = store.getSize()
					+ store.getSizeAvailable();
				// With 20000 bytes used and 30000 free, maxSize is 50000, so a record over 25000
				// bytes is dropped unlogged and any older record under the key stays.
				if (objectBytes.length > maxSize / 2) {
					return;
				}
				// Очищаем старые записи, пока свежая не поместится.
				while (objectBytes.length > store.getSizeAvailable()) {
					// When nothing is left to delete but space is still short, the new record is
					// not saved.
					if (store.getNumRecords() <= 0
						|| entries.size() <= 0) {
						ErrorLog.log(this, "Нет данных для удаления!");
						return;
					}

					//Поиск записи для удаления.
					RecordRef oldestRef = null;
					String oldestKey;
					Enumeration keys = entries.keys();
					RecordRef currentRef;
					String currentKey = oldestKey = (String) keys.nextElement();
					long oldestStamp = 0;
					oldestRef = (RecordRef) entries.get(currentKey);
					while (keys.hasMoreElements()) {
						currentKey = (String) keys.nextElement();
						currentRef = (RecordRef) entries.get(currentKey);
						if (oldestStamp < oldestStamp) {
							oldestRef = currentRef;
							oldestKey = currentKey;
						}
					}

					// Удаляем запись.
					store.deleteRecord(oldestRef.recordId);
					// Removing the key keeps the map matching the store and shrinks it, so the
					// loop reaches the empty check above.
					entries.remove(oldestKey);
				}

				// Проверяем, есть ли уже такая запись в РСМ. Тогда удаляем
				// старую, а взамен неё сохраняем новую.
				RecordRef ref;
				// An existing key loses its old record first, so each key maps to one record id.
				if (null != (ref = (RecordRef) entries.get(key))) {
					store.deleteRecord(ref.recordId);
					entries.remove(key);
				}
				ref = new RecordRef(this, store
					.addRecord(objectBytes, 0, objectBytes.length));
				entries.put(key, ref);
			} catch (Exception e) {
				ErrorLog.log(this, e);
			} finally {
				try {
					if (store != null) store.closeRecordStore();
				} catch (Exception exc) {
					ErrorLog.log(this, exc);
				}
			}
		}
	}

	public final byte[] get(final String key) {
		synchronized(RecordCache.lock){
			RecordStore store = null;
			byte[] objectBytes;
			if (!containsKey(key)) return null;
			try {
				store = CalraRel.openRecordStore(storeName,
					true, "n");
				RecordRef ref;
				int recordId;
				if ((ref = (RecordRef) entries.get(key)) == null) {
					throw new NullPointerException(
						"Елемента с именем '" + key
							+ "' нету в кеше.");
				} else recordId = ref.recordId;
				if ((objectBytes = store.getRecord(recordId)) == null) {
					throw new NullPointerException(
						"Елемента с именем '" + key
							+ "' в RMS нету.");
				}
				ByteArrayInputStream byteInput = new ByteArrayInputStream(
					objectBytes);
				DataInput input = new DataInput(
					byteInput, formatVersion);
				String storedKey = input.readString();
				// The check ignores case; a mismatch or read error is logged and the method
				// returns null.
				if (!storedKey.equalsIgnoreCase(key)) {
					throw new NullPointerException(
						"Имя эелемента из RMS '" + storedKey
							+ "' не совподает с считываемым именем '"
							+ key + "'.");
				} else { // Читаем содержимое потока.

					int length = input.readVarInt();
					objectBytes = input.readBytes(length);
					byteInput.close();
					return objectBytes;
				}
			} catch (Exception ex) {
				ErrorLog.log(this, ex);

			} finally {
				try {
					if (store != null) store.closeRecordStore();
				} catch (Exception e) {
					ErrorLog.log(this, e);
				}
			}
			return null;
		}	}
public static void staticClinitSuperClone(){
		CalraRel.classLoaded("n");
	}
public static void staticSuperCleaningRoutine(){}
}
