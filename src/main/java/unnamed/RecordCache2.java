package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

import calrarel.CalraRel;

public final class RecordCache2
{  
	static {
		CalraRel.classLoaded("n");
	}

	public final byte formatVersion ;
	private Hashtable entries = new Hashtable();
	private String xsRecordStoreName;

	public RecordCache2(String ySimpleName, byte useVersion) {
		this.formatVersion = useVersion;
		// The version number is part of the store name, so each format version uses its own store.
		this.xsRecordStoreName = ySimpleName + formatVersion;
		loadRecords();
	}

	/**
	 * Only the key of each record is read here, to map it to its record id. Records that fail to
	 * parse stop the scan, and the failure is logged.
	 */
	private void loadRecords() {
		int iwRecordSet;
		RecordStore rsReflex = null;

		try {
			rsReflex = CalraRel.openRecordStore(xsRecordStoreName, true, "n");
			RecordEnumeration w1 = rsReflex.enumerateRecords(null, null, false);
			// Запоминаем номер записи для каждого ключа.
			RecordRef recordRef;
			while (w1.hasNextElement()) {
				iwRecordSet = w1.nextRecordId();
				byte[] objectData = rsReflex.getRecord(iwRecordSet);
				ByteArrayInputStream inObject = new ByteArrayInputStream(
					objectData);
				DataInput inReflex = new DataInput(
					inObject, formatVersion);
				String yKey = inReflex.readString();
				recordRef = new RecordRef(this, iwRecordSet);
				entries.put(yKey, recordRef);

				inObject.close();
			}
		} catch (Exception ex) {
			ErrorLog.log(this, ex);
		} finally {
			try {
				if (rsReflex != null) rsReflex.closeRecordStore();
			} catch (Exception exc) {
				ErrorLog.log(this, exc);
			}
		}
	}

	public final String toString() { return "CLASS{95}"; }  

	private boolean containsKey(String yKey) {
		// All caches share one lock, which also guards this table.
		synchronized(RecordCache.lock){
			try {
				return entries.get(yKey)!=null;
			} catch (Exception e) {
				ErrorLog.log(this, e, "IsElement");
				return false;
			}	
		}
	}

	public final void put(String yKey, byte[] objectBytes) {
		synchronized(RecordCache.lock){
			ByteArrayOutputStream outObject;
			ObjectWriter outReflex;
			RecordStore rsReflex = null;

			try {
				rsReflex = CalraRel.openRecordStore(xsRecordStoreName,
					true, "n");
				// Record layout: UTF key, compact length, then the payload. get reads the fields
				// back in this order.
				outObject = new ByteArrayOutputStream();
				outReflex = new ObjectWriter(outObject, formatVersion);
				outReflex.writeUtf(yKey);
				outReflex.writeCompactInt(objectBytes.length);
				outReflex.write(objectBytes);
				outObject.flush();
				objectBytes = outObject.toByteArray();
				outObject.close();

				// Не сохраняем запись, которая больше половины всего объёма
				// хранилища.
				int maxSize = rsReflex.getSize()
					+ rsReflex.getSizeAvailable();
				// A record larger than half of the store's total capacity is dropped silently.
				if (objectBytes.length > maxSize / 2) {
					return;
				}
				// Очищаем старые записи, пока свежая не поместится.
				while (objectBytes.length > rsReflex.getSizeAvailable()) {
					// Stops and logs if space is still short but nothing is left to delete.
					if (rsReflex.getNumRecords() <= 0
						|| entries.size() <= 0) {
						ErrorLog.log(this, "Нет данных для удаления!");
						return;
					}

					//Поиск записи для удаления.
					RecordRef minRef = null;
					String minKey;
					Enumeration e1 = entries.keys();
					RecordRef curRef;
					String curKey = minKey = (String) e1.nextElement();
					long minStamp = 0;
					minRef = (RecordRef) entries.get(curKey);
					while (e1.hasMoreElements()) {
						curKey = (String) e1.nextElement();
						curRef = (RecordRef) entries.get(curKey);
						if (minStamp < minStamp) {
							minRef = curRef;
							minKey = curKey;
						}
					}

					// Удаляем запись.
					rsReflex.deleteRecord(minRef.value);
					entries.remove(minKey);
				}

				// Проверяем, есть ли уже такая запись в РСМ. Тогда удаляем
				// старую, а взамен неё сохраняем новую.
				RecordRef cnInstance;
				// Replacing a key deletes its old record first, so each key maps to one record.
				if (null != (cnInstance = (RecordRef) entries.get(yKey))) {
					rsReflex.deleteRecord(cnInstance.value);
					entries.remove(yKey);
				}
				cnInstance = new RecordRef(this, rsReflex
					.addRecord(objectBytes, 0, objectBytes.length));
				entries.put(yKey, cnInstance);
			} catch (Exception e) {
				ErrorLog.log(this, e);
			} finally {
				try {
					if (rsReflex != null) rsReflex.closeRecordStore();
				} catch (Exception exc) {
					ErrorLog.log(this, exc);
				}
			}
		}
	}

	public final byte[] get(final String yKey) {
		synchronized(RecordCache.lock){
			RecordStore rsReflex = null;
			byte[] objectBytes;
			if (!containsKey(yKey)) return null;
			try {
				rsReflex = CalraRel.openRecordStore(xsRecordStoreName,
					true, "n");
				RecordRef mynRef;
				int iwRecordSet;
				if ((mynRef = (RecordRef) entries.get(yKey)) == null) {
					throw new NullPointerException(
						"Елемента с именем '" + yKey
							+ "' нету в кеше.");
				} else iwRecordSet = mynRef.value;
				if ((objectBytes = rsReflex.getRecord(iwRecordSet)) == null) {
					throw new NullPointerException(
						"Елемента с именем '" + yKey
							+ "' в RMS нету.");
				}
				ByteArrayInputStream inObject = new ByteArrayInputStream(
					objectBytes);
				DataInput inReflex = new DataInput(
					inObject, formatVersion);
				String yKey0 = inReflex.readString();
				// The key is compared case-insensitively to the key stored in the record. A
				// mismatch logs an error and returns null.
				if (!yKey0.equalsIgnoreCase(yKey)) {
					throw new NullPointerException(
						"Имя эелемента из RMS '" + yKey0
							+ "' не совподает с считываемым именем '"
							+ yKey + "'.");
				} else { // Читаем содержимое потока.

					int b1 = inReflex.readVarInt();
					objectBytes = inReflex.readBytes(b1);
					inObject.close();
					return objectBytes;
				}
			} catch (Exception ex) {
				ErrorLog.log(this, ex);

			} finally {
				try {
					if (rsReflex != null) rsReflex.closeRecordStore();
				} catch (Exception e) {
					ErrorLog.log(this, e);
				}
			}
			// Returns null on any failure as well as for a missing key.
			return null;
		}	}
public static void staticClinitSuperClone(){
		CalraRel.classLoaded("n");
	}
public static void staticSuperCleaningRoutine(){}
}
