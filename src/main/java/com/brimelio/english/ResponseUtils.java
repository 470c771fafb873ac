package com.brimelio.english;

import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import retrofit2.Response;

/**
 * Small static helpers shared by screens: reading a logged response body, fragment toasts, tab
 * text colours, and linear interpolation.
 */
public class ResponseUtils {

    /** Logs the response body under tag and returns it. */
    public static Object logAndGetBody(Response<?> response, String tag) {
        Object body = response.body();
        Log.d(tag, "response: " + body);
        return body;
    }

    public static void showToast(Fragment fragment, String message, int duration) {
        Toast.makeText(fragment.getActivity(), message, duration).show();
    }

    public static void setTimelineTextColor(Fragment fragment, int colorRes, TextView textView) {
        textView.setTextColor(ContextCompat.getColor(fragment.requireContext(), colorRes));
    }

    /** (end - start) * fraction + base; with base = start this runs from start to end. */
    public static float interpolate(float end, float start, float fraction, float base) {
        return (end - start) * fraction + base;
    }
}
