package com.brimelio.english.utils;

import android.view.MotionEvent;
import android.view.View;

/**
 * An image view owner that handles touches on the image (ProfileImageTouchListener, modes other
 * than 0).
 */
public interface iImage {
    boolean onImageTouch(View v, MotionEvent event);

    static boolean onImageTouch(iImage image, View v, MotionEvent event) {
        return image.onImageTouch(v, event);
    }
}
