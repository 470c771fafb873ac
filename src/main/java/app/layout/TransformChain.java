/*
 * Maps a Size to another Size. The int constructor builds a form that always answers 720x1280. The
 * no-argument form runs its list in order, each transform getting the previous result, and an
 * empty list returns the input unchanged.
 */
package app.layout;

import media.Size;

import java.util.ArrayList;
import java.util.List;

/**
 * 尺寸变换：mode 0 返回固定的 720x1280，否则依次应用链中的变换
 */
public final class TransformChain implements SizeTransform {

    public final int mode;
    public final Object value;

    // The argument is not used; this form always yields a fixed size.
    public TransformChain(int i) {
        mode = 0;
        value = new Size(720, 1280);
    }

    public TransformChain() {
        mode = 1;
        value = new ArrayList<>();
    }

    public final Size transform(Size size) {
        switch (mode) {
            case 0:
                // The same Size instance comes back on every call, whatever the input.
                return (Size) value;
            default:
                for (SizeTransform transform : (List<SizeTransform>) value) {
                    size = ((TransformChain) transform).transform(size);
                }
                return size;
        }
    }

}
