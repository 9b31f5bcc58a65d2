/*
 * Keeps a persistent key-to-object cache in a record store named by prefix plus format version,
 * with an in-memory table from key to record id rebuilt at construction. Each record holds the UTF
 * key followed by the object as ObjectCodec writes it. Every operation opens and closes the store.
 * The public methods synchronize on one static lock shared by all instances.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

import calrarel.CalraRel;

public final class RecordCache { 

private byte formatVersion;
private String storeName;
private Hashtable entries;

static public Object lock;	

public RecordCache(String prefix, byte formatVersion) {
	entries = new Hashtable();
	this.formatVersion = formatVersion;
	// The version is appended in decimal, so a different formatVersion opens a separate store and
	// never sees older records.
	storeName = prefix + this.formatVersion;
	loadIndex();
}

private void loadIndex() {
	RecordStore store = null;
	try {
		store = CalraRel.openRecordStore(storeName, true, "et");
		RecordEnumeration enumeration = store.enumerateRecords(null, null, false);
		while (enumeration.hasNextElement()) {
			int id = enumeration.nextRecordId();
			byte[] data = store.getRecord(id);
			ByteArrayInputStream byteInput = new ByteArrayInputStream(data); 
			DataInput input = new DataInput(byteInput, formatVersion);
			// Only the leading key is read here; load decodes the object itself later.
			String name = input.readString();
			entries.put(name, new IntWrapper(this, id));
			byteInput.close();
		}
	} catch (Exception e) {
		ErrorLog.log(this, e);
	} finally {
		try {
			if (store != null) store.closeRecordStore();
		} catch (Exception e) {
			ErrorLog.log(this, e);
		}
	}
}

public boolean containsKey(String key) {
	synchronized(lock) {
		try {
			return entries.get(key) != null;
		} catch (Exception e) {
			// Lookup failures are logged and answered with false.
			ErrorLog.log(this, e, "IsElement");
		}	
	}
	return false;
}

public void store(String key, StreamableValue value) {
	synchronized(lock) {
		RecordStore store = null;
		try {
			store = CalraRel.openRecordStore(storeName, true, "et");
			ByteArrayOutputStream byteOutput = new ByteArrayOutputStream();
			ObjectWriter output = new ObjectWriter(byteOutput, formatVersion);
			output.writeUtf(key);
			ObjectCodec.writeObject(output, value);
			byteOutput.flush();
			byte[] data = byteOutput.toByteArray();
			byteOutput.close();

			// Records larger than half the store's total capacity are silently skipped: with 10000
			// bytes used and 30000 free, the limit is 20000 bytes.
			int maxSize = store.getSize() + store.getSizeAvailable();
			if (data.length > maxSize / 2) {
				return;
			}
			// Each pass evicts one indexed record until the new data fits; if nothing is left to
			// delete, it logs and returns without storing.
			while (data.length > store.getSizeAvailable()) {
				if (store.getNumRecords() <= 0 || entries.size() <= 0) {
					ErrorLog.log(this, "Нет данных для удаления!");
					return;
				}
				IntWrapper oldest;
				Enumeration keys = entries.keys();
				// the comparison never succeeds, so the first enumerated entry is evicted
				long oldestStamp = 0;
				String currentKey;
				String oldestKey;
				oldestKey = (String) keys.nextElement();
				oldest = (IntWrapper) entries.get(oldestKey);
				while (keys.hasMoreElements()) {
					currentKey = (String) keys.nextElement();
					IntWrapper currentEntry = (IntWrapper)entries.get(currentKey);
					if (oldestStamp < 0) {
						oldestKey = currentKey;
						oldest = currentEntry;
					}
				}
				store.deleteRecord(oldest.recordId);
				entries.remove(oldestKey);
			}
			// An older record under the same key is removed after eviction and before adding, so
			// the table maps each key to one record id.
			IntWrapper existing = (IntWrapper) entries.get(key);
			if (existing != null) {
				store.deleteRecord(existing.recordId);
				entries.remove(key);
			}
			IntWrapper added = new IntWrapper(this, store.addRecord(data, 0, data.length));
			entries.put(key, added);
		} catch (Exception e) {
			ErrorLog.log(this, e);
		} finally {
			try {
				if (store != null) store.closeRecordStore();
			} catch (Exception e) {
				ErrorLog.log(this, e);
			}
		}
	} 
}

public StreamableValue load(String key) {
	synchronized(lock) {
		// Java monitors are reentrant, so containsKey can take the same lock again here.
		if (!containsKey(key)) { 
			return null;
		}
		RecordStore store = null;
		try {
			store = CalraRel.openRecordStore(storeName, true, "et");
			IntWrapper entry = (IntWrapper) entries.get(key);
			if (entry == null) {
				throw new NullPointerException("Елемента с именем '" + key + "' нету в кеше.");
			}
			byte[] data = store.getRecord(entry.recordId);
			if (data == null) {
				throw new NullPointerException("Елемента с именем '" + key + "' в RMS нету.");
			}
			ByteArrayInputStream byteInput = new ByteArrayInputStream(data);
			DataInput input = new DataInput(byteInput, formatVersion); 
			String name = input.readString();
			// The stored key must match ignoring case; a mismatch or a missing entry throws, and
			// the catch below logs it before null is returned.
			if (!name.equalsIgnoreCase(key)) {
				throw new NullPointerException("Имя эелемента из RMS '" + name 
					+ "' не совподает с считываемым именем '" + key + "'.");
			}
			StreamableValue value = ObjectCodec.readObject(input);
			byteInput.close();
			return value;
		} catch (Exception e) {
			ErrorLog.log(this, e);
		} finally {
			try {
				if (store != null) store.closeRecordStore();
			} catch (Exception e) {
				ErrorLog.log(this, e);
			}
		}
	}
	return null;
}

public String toString() {
	return "CLASS{95}";
}

static {
	CalraRel.classLoaded("et");
	// One lock object guards all instances; staticClinitSuperClone replaces it with a fresh one.
	lock = new Object();
}

public static void staticClinitSuperClone() {
	CalraRel.classLoaded("et");
	lock = new Object();
}

public static void staticSuperCleaningRoutine() {}

}
