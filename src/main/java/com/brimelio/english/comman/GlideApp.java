/*
 * A static facade over Glide in which each method forwards to the Glide static method of the same
 * name. The with overloads cast the returned request manager to GlideRequests, so callers get
 * typed request builders. The init, tearDown and enableHardwareBitmaps calls act on Glide's single
 * global instance, which get and with use as well.
 */
package com.brimelio.english.comman;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

/**
 * Static entry points to {@link Glide} that return {@link GlideRequests}.
 */
public final class GlideApp {
    /**
     * The constructor is private so the class is used only through its static methods.
     */
    private GlideApp() {  }

    /** @see Glide#get(Context) */
    @NonNull
    public static Glide get(@NonNull Context context) {
        return Glide.get(context);
    }

    /** @see Glide#tearDown() */
    public static void tearDown() {
        // Clears the global instance; a later get or with call creates a new one.
        Glide.tearDown();
    }

    /** @see Glide#init(Glide) */
    @Deprecated
    public static void init(@NonNull Glide glide) {
        Glide.init(glide);
    }

    /** @see Glide#init(Context, com.bumptech.glide.GlideBuilder) */
    public static void init(@NonNull Context context, @NonNull GlideBuilder builder) {
        // Builds Glide's instance from the given builder instead of the default configuration.
        Glide.init(context, builder);
    }

    /** @see com.bumptech.glide.Glide#with(android.app.Fragment) */
    @Deprecated
    @NonNull
    public static GlideRequests with(@NonNull android.app.Fragment fragment) {
        // Every with overload casts Glide's RequestManager to GlideRequests; if Glide is not set
        // up to produce GlideRequests managers, the cast throws ClassCastException.
        return (GlideRequests) Glide.with(fragment);
    }

    /** @see Glide#with(Activity) */
    @NonNull
    public static GlideRequests with(@NonNull Activity activity) {
        return (GlideRequests) Glide.with(activity);
    }

    /** @see Glide#with(FragmentActivity) */
    @NonNull
    public static GlideRequests with(@NonNull FragmentActivity activity) {
        return (GlideRequests) Glide.with(activity);
    }

    /** @see Glide#with(Fragment) */
    @NonNull
    public static GlideRequests with(@NonNull Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }

    /** @see Glide#with(View) */
    @NonNull
    public static GlideRequests with(@NonNull View view) {
        // For a View, Glide ties the request's lifetime to the Fragment or Activity that contains
        // the view.
        return (GlideRequests) Glide.with(view);
    }

    /** @see Glide#with(Context) */
    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        // With an application context, requests follow the application's lifetime instead of a
        // screen's.
        return (GlideRequests) Glide.with(context);
    }

    /** @see Glide#getPhotoCacheDir(Context) */
    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context) {
        // May return null when the cache directory cannot be resolved, so callers must check
        // before using it.
        return Glide.getPhotoCacheDir(context);
    }

    /** @see Glide#getPhotoCacheDir(Context, String) */
    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context, @NonNull String cacheName) {
        return Glide.getPhotoCacheDir(context, cacheName);
    }

    /** @see Glide#enableHardwareBitmaps() */
    public static void enableHardwareBitmaps() {
        Glide.enableHardwareBitmaps();
    }
}
