// Stand-in: the protobuf-lite message name (renamed) that app.dispatch serializes; nothing runs it.
package proto;

import java.io.IOException;

public abstract class SerializableMessage {
    public int serializedSize(Object schema) {
        return 0;
    }

    public void writeTo(ByteArrayWriter writer) throws IOException {
    }
}
