package unnamed;

import java.io.IOException;

public interface ChunkCodec {

  byte kind();

  /**
   * ProtocolHandler hands itself over once, with the kind byte that leads this adapter's frames.
   */
  void attach(ProtocolHandler handler, byte kind);

  boolean writeChunk(ObjectWriter output);

  boolean readChunk(DataInput input) throws IOException;
}
