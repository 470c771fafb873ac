/*
 * Supplies static helpers for views, handlers, locale switching, resource lookup and a two-step
 * share flow. In that flow, i stages photos for an outgoing call and returns their staged
 * references. Later, l consumes the dialog result for the matching pending call, deletes that
 * call's staged files, and reports cancel, error or success to the callback, logging outcomes
 * through n. The mutable statics a, b, e_2 and f are not assigned in this class; h reads the two
 * executors. The other methods keep no state.
 */
package com.bumptech.glide;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import fbcontent.Photo;
import fbcontent.Video;

import com.brimelio.english.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import platform.PendingCall;
import platform.PhotoAttachment;
import platform.PhotoStaging;
import platform.ResultParser;

import com.facebook.share.Sharer;

import appcontext.AppContextProvider;
import sdk.CancelledException;
import sdk.HttpMethod;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import sdk.SdkState;
import sdk.StagedFile;

public abstract class g_2 {

    public static Field a;
    public static boolean b;
    public static java.util.concurrent.Executor e_2;
    public static java.util.concurrent.Executor f;

    /**
     * Attribute ids in a fixed order; each entry's position is its index in the array, so
     * reordering shifts later indices.
     */
    public static final int[] c = {
            R.attr.card_gravity, R.attr.card_spacing,
            R.attr.max_visible, R.attr.opacity_end,
            R.attr.render_above, R.attr.render_below,
            R.attr.rotation_degrees};

    public static final int[] d = {R.attr.freezesAnimation, R.attr.loopCount};

    /**
     * Enables JavaScript, file access and saved form data, and disables built-in zoom and wide
     * viewport. The view is left INVISIBLE, so the caller must make it visible once content is
     * ready.
     */
    public static void a(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setBuiltInZoomControls(false);
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSaveFormData(true);
        settings.setUseWideViewPort(false);
        settings.setAllowFileAccess(true);
        webView.setVisibility(View.INVISIBLE);
    }

    /**
     * Passes checkState the message and whether the calling thread is the main looper's thread.
     */
    public static void c() {
        support.Styleable.checkState("Not in application's main thread",
                Looper.getMainLooper().getThread() == Thread.currentThread());
    }

    /**
     * Returns a Handler whose messages are asynchronous. API 28 and later use the public factory.
     * Older versions reach the three-argument constructor by reflection, with the async flag set
     * to true.
     */
    public static Handler e(Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) {
            return Handler.createAsync(looper);
        }

        try {
            Constructor constructor =
                    Handler.class.getDeclaredConstructor(
                            Looper.class, Handler.Callback.class, boolean.class);
            Object handler = constructor.newInstance(looper, null, true);
            return (Handler)handler;
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
            Log.w("HandlerCompat",
                    "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        }
        return new Handler(looper);
    }

    /**
     * Maps the source error code to an AppError code: 1 to 5 keep their value, 10001 becomes 6,
     * and anything else becomes 0. For example, 10001 gives 6 and 7 gives 0; the source error
     * object is kept inside the result.
     */
    public static errors.AppError f(origin.ErrorSource wppbError) {
        int code = 0;
        int subCode = wppbError.getCode();
        switch (subCode) {
            case 1:
                code = 1;
                break;
            case 2:
                code = 2;
                break;
            case 3:
                code = 3;
                break;
            case 4:
                code = 4;
                break;
            case 5:
                code = 5;
                break;
            case 10001:
                code = 6;
                break;
        }

        return new errors.AppError(code, wppbError);
    }

    /**
     * Searches only the children of view, in index order, and returns the first descendant with
     * the id. The view itself is not matched, and a non-group view or no match gives null.
     */
    public static View g(int id, View view) {
        if (!(view instanceof ViewGroup)) {
            return null;
        }

        ViewGroup viewgroup = (ViewGroup)view;
        int childCount = viewgroup.getChildCount();
        View inflatedView = null;
        for (int i = 0; i < childCount; i++) {
            inflatedView = viewgroup.getChildAt(i).findViewById(id);
            if (inflatedView != null) {
                return inflatedView;
            }
        }

        return inflatedView;
    }

    /**
     * Prefers f and falls back to e_2. Both are static fields assigned outside this class, so the
     * result is null if neither has been set.
     */
    public static java.util.concurrent.Executor h() {
        if (f != null) {
            return f;
        } else {
            return e_2;
        }
    }

    /**
     * Turns each photo into a staged attachment. A Photo uses its bitmap when present and
     * otherwise its imageUrl, and a Video uses its localUrl. Any other item, or one with neither
     * source, is skipped. Null content or a null photo collection returns null rather than an
     * empty list.
     */
    public static final ArrayList i(app.photo.PhotoCollection photoShareContent, UUID callId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callId, "appCallId");
        Iterable photos = photoShareContent == null ? null : photoShareContent.photos;
        if (photos == null) {
            return null;
        }

        List photoAttachmentList = new ArrayList();
        for (Object photo : photos) {
            Bitmap bitmap;
            Uri imageUri;
            if (photo instanceof Photo) {
                Photo sharePhoto = (Photo) photo;
                bitmap = sharePhoto.bitmap;
                imageUri = sharePhoto.imageUrl;
            } else if (photo instanceof Video) {
                imageUri = ((Video) photo).localUrl;
                bitmap = null;
            } else {
                imageUri = null;
                bitmap = null;
            }

            PhotoAttachment attachment;
            if (bitmap != null) {
                attachment = PhotoStaging.createFromBitmap(callId, bitmap);
            } else if (imageUri != null) {
                attachment = PhotoStaging.createFromUri(callId, imageUri);
            } else {
                attachment = null;
            }

            if (attachment != null) {
                photoAttachmentList.add(attachment);
            }
        }

        // The staged URIs are copied out before release is called on the attachments, so the
        // returned list holds only URIs, in input order.
        ArrayList photoRequestList = new ArrayList(collections.CollectionUtils.sizeOrDefault(photoAttachmentList));
        for (Object attachment : photoAttachmentList) {
            photoRequestList.add(((PhotoAttachment) attachment).stagedUri);
        }

        PhotoStaging.release(photoAttachmentList);
        return photoRequestList;
    }

    /**
     * Looks up a string resource by name. The search uses the package that owns the app icon when
     * the icon id is positive, and the context's package otherwise. An empty string is returned
     * when context or resources are null or the name is not found, so a missing resource and an
     * empty string value look the same.
     */
    public static String j(Context context, String name) {
        if(context != null) {
            Resources resources = context.getResources();

            if(resources != null) {
                resources = context.getResources();
                int resId = context.getApplicationContext().getApplicationInfo().icon;

                String packageName = resId > 0 ? context.getResources().getResourcePackageName(resId) : context.getPackageName();
                int stringResId = resources.getIdentifier(name, "string", packageName);

                if(stringResId > 0) {
                    String stringResName = context.getResources().getString(stringResId);
                    return stringResName;
                }
            }
        }

        return "";
    }

    /**
     * Returns the URI text from the index given by indexOfQuery to the end. The result is null
     * when the URI is null or that index is -1.
     */
    public static final String k(Uri uri) {
        if (uri == null) {
            return null;
        } else {
            String uristr = uri.toString();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(uristr, "uri.toString()");
            int startIndex = text.StringUtils.indexOfQuery(uristr);
            String query = null;
            if (startIndex != -1) {
                query = uristr.substring(startIndex);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(query, "(this as java.lang.String).substring(startIndex)");
            }
            return query;
        }
    }

    /** Handles the result of a share dialog started for the current pending call. */
    public static final boolean l(int resultCode, Intent data, callbacks.CallbackHolder pendingResult) {
        // The method returns false without running any callback unless the intent's call id
        // matches the current pending call.
        UUID requestCallId = ResultParser.getCallId(data);
        PendingCall pendingCall = null;
        if (requestCallId != null) {
            tracking.CallRegistry callRegistry = PendingCall.registry;
            // The current pending call is checked and cleared inside the registry lock, so a
            // result is consumed at most once. A second delivery with the same id finds no current
            // call and returns false.
            synchronized (callRegistry) {
                PendingCall current;
                if (!guard.ClassGuard.isDisabled(PendingCall.class)) {
                    try {
                        current = PendingCall.current;
                    } catch (Throwable t) {
                        guard.ClassGuard.handleThrowable(PendingCall.class, t);
                        current = null;
                    }
                } else {
                    current = null;
                }
                // Only a pending call with the same id and request code is taken.
                if (current != null && kotlin.jvm.internal.Intrinsics.areEqual(current.getCallId(), requestCallId)
                        && current.getRequestCode() == resultCode) {
                    callRegistry.setCurrent(null);
                    pendingCall = current;
                }
            }
        }
        if (pendingCall == null) {
            return false;
        }

        // The staged files for this call are deleted before the result is examined, whatever the
        // outcome.
        File pendingDir = PhotoStaging.stagingDir;
        UUID callId = pendingCall.getCallId();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callId, "callId");
        File file = PhotoStaging.getFile(callId, false);
        if (file != null) {
            files.FileUtils.delete(file);
        }

        FacebookException exception;
        // An error is recognised when the result bundle has an error key or, when there is no
        // result bundle, when the intent carries the error-type extra. The error bundle is then
        // the nested error bundle, or all intent extras when there is no result bundle;
        // parseException builds the exception from it.
        if (data != null) {
            Bundle error = null;
            if (!guard.ClassGuard.isDisabled(ResultParser.class)) {
                try {
                    boolean hasError = false;
                    if (!guard.ClassGuard.isDisabled(ResultParser.class)) {
                        try {
                            BaseBundle contents = ResultParser.getResultBundle(data);
                            Boolean containsError = contents == null ? null : contents.containsKey("error");
                            hasError = containsError == null
                                    ? data.hasExtra("com.facebook.platform.status.ERROR_TYPE")
                                    : containsError.booleanValue();
                        } catch (Throwable var6) {
                            guard.ClassGuard.handleThrowable(ResultParser.class, var6);
                        }
                    }

                    if (hasError) {
                        Bundle contents = ResultParser.getResultBundle(data);
                        error = contents != null ? contents.getBundle("error") : data.getExtras();
                    }
                } catch (Throwable var7) {
                    guard.ClassGuard.handleThrowable(ResultParser.class, var7);
                }
            }
            exception = ResultParser.parseException(error);
        } else {
            exception = null;
        }

        // A CancelledException is reported through onCancel with a cancelled log entry; every
        // other exception goes to onError, and its message is logged.
        if (exception != null) {
            if (exception instanceof CancelledException) {
                FacebookCallback callback = pendingResult.callback;
                n("cancelled", null);
                if (callback != null) {
                    callback.onCancel();
                }
            } else {
                FacebookCallback callback = pendingResult.callback;
                n("error", exception.getMessage());
                if (callback != null) {
                    callback.onError(exception);
                }
            }
        } else {
            Bundle result;
            // When the intent's protocol version is supported, the arguments come from the nested
            // RESULT_ARGS bundle; otherwise the extras are used directly. With no data, result
            // stays null and no callback runs, yet the method still returns true because the call
            // was consumed.
            if (data != null && !guard.ClassGuard.isDisabled(ResultParser.class)) {
                try {
                    int ourVersion = ResultParser.getProtocolVersion(data);
                    result = data.getExtras();
                    if (ResultParser.isVersionSupported(ourVersion) && result != null) {
                        result = result.getBundle("com.facebook.platform.protocol.RESULT_ARGS");
                    }
                } catch (Throwable var8) {
                    guard.ClassGuard.handleThrowable(ResultParser.class, var8);
                    result = null;
                }
            } else {
                result = null;
            }

            if (result != null) {
                String completionGesture;
                // The unprefixed gesture key takes precedence over the prefixed one when both
                // exist.
                if (result.containsKey("completionGesture")) {
                    completionGesture = result.getString("completionGesture");
                } else {
                    completionGesture = result.getString("com.facebook.platform.extra.COMPLETION_GESTURE");
                }

                // A null gesture or "post" in any case counts as success, and "cancel" in any case
                // cancels. Any other value, such as "share", is reported as an UnknownError.
                if (completionGesture != null && !text.StringUtils.equalsIgnoreCase("post", completionGesture)) {
                    if (text.StringUtils.equalsIgnoreCase("cancel", completionGesture)) {
                        FacebookCallback callback = pendingResult.callback;
                        n("cancelled", null);
                        if (callback != null) {
                            callback.onCancel();
                        }
                    } else {
                        FacebookCallback callback = pendingResult.callback;
                        FacebookException unknownError = new FacebookException("UnknownError");
                        n("error", unknownError.getMessage());
                        if (callback != null) {
                            callback.onError(unknownError);
                        }
                    }
                } else {
                    FacebookCallback callback = pendingResult.callback;
                    String postId;
                    // The post id comes from the first key present among postId, the prefixed
                    // POST_ID key and post_id; it may be null.
                    if (result.containsKey("postId")) {
                        postId = result.getString("postId");
                    } else if (result.containsKey("com.facebook.platform.extra.POST_ID")) {
                        postId = result.getString("com.facebook.platform.extra.POST_ID");
                    } else {
                        postId = result.getString("post_id");
                    }

                    Context context = AppContextProvider.getContext();
                    analytics.EventLogger logger = new analytics.EventLogger(context, null);
                    Bundle bundle = billing.Utils.bundleOf("fb_share_dialog_outcome", "succeeded");
                    // The success outcome is logged only while the SDK reports enabled, the same
                    // condition n uses.
                    if (SdkState.isEnabled()) {
                        logger.logEvent("fb_share_dialog_result", bundle);
                    }

                    if (callback != null) {
                        callback.onSuccess(new Sharer.Result(postId));
                    }
                }
            }
        }

        return true;
    }

    /**
     * Parses str as an intent URI and opens it with the integer flags set. An empty str or a null
     * context returns false without trying, and any exception from parsing or opening is logged
     * and returns false.
     */
    public static boolean m(String str, Context context, bridge.AdPlayRequest adPlayRequest) {
        if (!TextUtils.isEmpty(str) && context != null) {
            try {
                Intent intent = Intent.parseUri(str, 0);
                intent.setFlags(268435456);
                browser.UrlOpener.openIntent(context, intent, adPlayRequest);
                return true;
            } catch (Exception e) {
                Log.e("g", new StringBuilder("Error while opening url").append(e.getLocalizedMessage()).toString());
                Log.d("g", "Cannot open url " + str);
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Logs the share dialog outcome and adds error_message only when one is given. Nothing is
     * logged while the SDK is disabled.
     */
    public static void n(String outcome, String errorMessage) {
        Context context = AppContextProvider.getContext();
        analytics.EventLogger logger = new analytics.EventLogger(context, null);
        Bundle bundle = billing.Utils.bundleOf("fb_share_dialog_outcome", outcome);
        if (errorMessage != null) {
            bundle.putString("error_message", errorMessage);
        }
        if (SdkState.isEnabled()) {
            logger.logEvent("fb_share_dialog_result", bundle);
        }
    }

    /**
     * Builds a POST request to staging_resources that carries the image as a single file
     * parameter. A file URI needs a non-null path and is opened read-only, which throws
     * FileNotFoundException when the file is missing. A content URI is passed as is. Scheme
     * matching ignores case, and any other scheme throws.
     */
    public static final GraphRequest o(AccessToken accessToken, Uri imageUri, GraphRequest.Callback callback) throws FileNotFoundException {
        HttpMethod httpMethod = HttpMethod.POST;

        String filePath = imageUri.getPath();

        if (text.StringUtils.equalsIgnoreCase("file", imageUri.getScheme()) && filePath != null) {
            ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(new File(filePath), ParcelFileDescriptor.MODE_READ_ONLY);
            StagedFile file = new StagedFile(descriptor);
            Bundle bundle = new Bundle(1);
            bundle.putParcelable("file", file);
            return new GraphRequest(accessToken, "me/staging_resources", bundle, httpMethod, callback);
        } else if (text.StringUtils.equalsIgnoreCase("content", imageUri.getScheme())) {
            StagedFile file = new StagedFile(imageUri);
            Bundle bundle = new Bundle(1);
            bundle.putParcelable("file", file);
            return new GraphRequest(accessToken, "me/staging_resources", bundle, httpMethod, callback);
        } else {
            throw new FacebookException("The image Uri must be either a file:// or content:// Uri");
        }
    }

    /**
     * Saves lang in the default shared preferences and makes it the JVM default locale before the
     * configuration is updated. From API 24 a new configuration context is returned, so callers
     * must use the returned context. Older versions update the existing resources in place and
     * return the same context.
     */
    public static Context p(Context context, String lang) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("Locale.Helper.Selected.Language", lang);
        editor.apply();

        if (android.os.Build.VERSION.SDK_INT >= 24) {
            Locale locale = new Locale(lang);
            Locale.setDefault(locale);
            Configuration config = context.getResources().getConfiguration();
            config.setLocale(locale);
            config.setLayoutDirection(locale);
            return context.createConfigurationContext(config);
        }

        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Resources res = context.getResources();
        Configuration config = res.getConfiguration();
        config.locale = locale;
        config.setLayoutDirection(locale);
        res.updateConfiguration(config, res.getDisplayMetrics());

        return context;
    }

    /**
     * Throws IllegalArgumentException with the given message when value is false; note the message
     * is the first argument.
     */
    public static void b(String errorMessage, boolean value) {
        if (!value) {
            throw new IllegalArgumentException(errorMessage);
        }
    }

    /**
     * Throws NullPointerException with a fixed message when reference is null.
     */
    public static void d(Object reference) {
        if (reference == null) {
            throw new NullPointerException("Argument must not be null");
        }
    }

    /**
     * Rejects a null argument and wraps the value with tag 0.
     */
    public static final containers.SingleWrapper q(containers.SingleProvider single) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(single, "receiver$0");
        return new containers.SingleWrapper(single, 0);
    }
}
