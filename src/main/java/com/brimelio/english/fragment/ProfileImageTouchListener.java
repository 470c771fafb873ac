/*
 * Shares one touch listener between two kinds of target held as Object. Mode 0 casts the target to
 * NativeProfileFragment for onSpinnerTouch, and any other mode casts it to iImage for
 * onImageTouch.
 */
package com.brimelio.english.fragment;

import android.view.MotionEvent;
import android.view.View;

import com.brimelio.english.utils.iImage;

public final class ProfileImageTouchListener implements View.OnTouchListener {

    public final int mode;
    public final Object target;

    public ProfileImageTouchListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // The handler's boolean is returned as is, and that decides whether the touch is consumed.
        switch (mode) {
            case 0:
                return NativeProfileFragment.onSpinnerTouch((NativeProfileFragment) target, v, event);
            default:
                return iImage.onImageTouch((iImage) target, v, event);
        }
    }
}
