// Stand-in: a protobuf-lite message name (renamed) that app.dispatch serializes; nothing runs it.
package messages;

import proto.SerializableMessage;

public class StoredMessage extends SerializableMessage {
}
