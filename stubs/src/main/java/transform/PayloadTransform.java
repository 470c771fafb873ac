// Stand-in: the datatransport Transformer name (renamed) that app.dispatch implements; nothing runs it.
package transform;

public interface PayloadTransform {
    Object apply(Object value);
}
