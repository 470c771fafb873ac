// Stand-in: the protobuf-lite array output name (renamed) that app.dispatch writes into; nothing runs it.
package proto;

public class ByteArrayWriter {
    public int limit;
    public int position;

    public ByteArrayWriter(byte[] buffer, int length) {
    }
}
