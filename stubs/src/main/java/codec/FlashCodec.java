// Stand-in: a flash-mode ordinal helper under the tree's name (codec.FlashCodec) that gallery.ControlClickListener calls; nothing runs it.
package codec;

public final class FlashCodec {
    public static int toIndex(int flashMode) {
        return 0;
    }
}
