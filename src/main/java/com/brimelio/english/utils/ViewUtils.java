/*
 * Pixel and density-independent conversions based on the display density from DisplayMetrics, plus
 * sizing helpers that report the screen and view sizes in dp and set a view's height from its
 * width and an aspect ratio.
 */
package com.brimelio.english.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

public class ViewUtils {
    public static void adjustViewHeightToAspectRatio(View mView, float aspectRatio) {
        ViewGroup.LayoutParams params = mView.getLayoutParams();
        // params.width must be a concrete pixel value; MATCH_PARENT and WRAP_CONTENT are negative
        // constants. A width of 600 with ratio 1.5 gives a height of 400.
        params.height = Math.round(params.width / aspectRatio);
        mView.setLayoutParams(params);
    }

    public static int dpToPx(Context context, float dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();

        // Rounds to the nearest pixel: 16 dp at density 2.75 gives 44 px.
        return Math.round(dp * metrics.density);
    }

    public static int convertPxToDp(Context context, int px) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();

        return Math.round(px / metrics.density);
    }

    public static int[] getScreenSizeInDp(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int[] screenSize = new int[2];
        // Index 0 holds the width and index 1 the height, both truncated toward zero rather than
        // rounded.
        screenSize[0] = (int) (displayMetrics.widthPixels / displayMetrics.density);
        screenSize[1] = (int) (displayMetrics.heightPixels / displayMetrics.density);

        return screenSize;
    }

    public static int getViewHeightInDp(View view) {
        Resources resources = view.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();

        // getHeight is 0 until the view has been laid out, so this returns 0 before then.
        return (int) (view.getHeight() / metrics.density);
    }

    public static int getRemainingScreenHeightInDp(Context context, int viewHeightFromBottom) {
        int[] screenSize = getScreenSizeInDp(context);
        // viewHeightFromBottom must be in dp, because it is subtracted from the screen height in
        // dp.
        int height = screenSize[1] - viewHeightFromBottom;
        return height;
    }
}
