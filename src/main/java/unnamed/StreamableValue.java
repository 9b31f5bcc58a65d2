package unnamed;

import java.io.IOException;

/**
	Интерфейс для данных, считываемых из потока и записываемых в поток.
*/
public interface StreamableValue {
	/** Считать данные
	@param vIn Входной поток */
	void readValue(DataInput vIn) throws IOException;

	/** Записать данные
	@param vOut Выходной поток */
	void writeValue(ObjectWriter vOut) throws IOException;
}
