package unnamed;

import java.io.IOException;

public interface ChunkCodec {

  byte kind();

  /**
   * Same name as the other users of ChunkCodec; treat id as a chunk identifier.
   */
  void write(ProtocolHandler handler, byte id);

  boolean writeChunk(ObjectWriter output);

  boolean readChunk(DataInput input) throws IOException;
}
