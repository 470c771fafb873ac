// Stands in for a renamed precondition helper (support.Styleable; com.bumptech.glide.g_2):
// checkState(message, ok) throws IllegalStateException with the message when ok is false,
// handing on to AndroidX's Preconditions.
package support;

import androidx.core.util.Preconditions;

public final class Styleable {
    private Styleable() {
    }

    public static void checkState(String message, boolean ok) {
        Preconditions.checkState(ok, message);
    }
}
