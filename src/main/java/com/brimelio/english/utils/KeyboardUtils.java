/*
 * addKeyboardToggleListener hooks a global layout listener on the activity's content view. On each
 * layout pass it compares the visible display frame with the root view's height, and calls the
 * listener only when the keyboard state changes.
 */
package com.brimelio.english.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells a listener when the soft keyboard opens or closes, judged from how much of the window's
 * height the visible frame has lost.
 */
public class KeyboardUtils {

    public interface SoftKeyboardToggleListener {
        void onToggleSoftKeyboard(boolean isVisible);
    }

    public static void addKeyboardToggleListener(Activity activity, final SoftKeyboardToggleListener listener) {
        final View root = activity.findViewById(android.R.id.content);
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Null until the first layout pass, so the first pass always reports a state.
            private Boolean wasVisible;

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                root.getWindowVisibleDisplayFrame(r);
                int height = root.getRootView().getHeight();
                // Example: a root height of 2000 and a visible frame of 1500 lose 500, which is
                // more than 300 (15%), so the keyboard counts as visible. A zero height counts as
                // hidden.
                boolean visible = height > 0 && (height - r.height()) > height * 0.15;
                if (wasVisible == null || visible != wasVisible) {
                    wasVisible = visible;
                    listener.onToggleSoftKeyboard(visible);
                }
            }
        });
    }
}
