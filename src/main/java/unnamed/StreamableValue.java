package unnamed;

import java.io.IOException;

/**
	Интерфейс для данных, считываемых из потока и записываемых в поток.
*/
public interface StreamableValue {
	/** Считать данные
	@param in Входной поток */
	void readValue(DataInput in) throws IOException;

	/** Записать данные
	@param out Выходной поток */
	void writeValue(ObjectWriter out) throws IOException;
}
