/*
 * Writes messages under the FirebaseCrashlytics tag to the Android log, skipping debug and verbose
 * output unless the system enables them for that tag. The same class also builds an instance of a
 * requested class through its public no-argument constructor, logs asset-pack sync failures, and
 * asks a text model whether a string gets a label other than "none". The class has no instance
 * fields, so every instance behaves the same.
 */
package app.crashlytics;

import android.animation.ValueAnimator;
import android.util.Log;

import androidx.lifecycle.q0;
import androidx.lifecycle.s0;

import e4.j_2;

import i6.c_2;
import i6.e;

import java.security.MessageDigest;

import kotlin.jvm.internal.Intrinsics;

import app.tasks4.l1_2;

import app.tasks5.b_2;

public class CrashlyticsLogger implements s0, j_2, b_2 {
    /**
     * current starts unset, and the four shared instances below carry no state of their own, so
     * they differ only by identity.
     */
    public static CrashlyticsLogger current = null;
    public static final CrashlyticsLogger defaultLogger =
            new CrashlyticsLogger();
    public static final CrashlyticsLogger verboseLogger =
            new CrashlyticsLogger();
    public static final CrashlyticsLogger messageLogger =
            new CrashlyticsLogger();
    public static final CrashlyticsLogger sessionLogger =
            new CrashlyticsLogger();
    public static boolean enabled = false;
    public static boolean strict = false;

    public CrashlyticsLogger() {}

    /**
     * Both arguments are ignored and nothing is stored.
     */
    public CrashlyticsLogger(int[] values, ValueAnimator animator) {}

    /** Returns true when the text gets a prediction label other than "none". */
    public boolean detectIntegrity(String s) {
        String code = null;
        // When s6.a_2.b reports this instance, the method returns false before any work; otherwise
        // each Throwable is passed to s6.a_2.a.
        if (s6.a_2.b(this)) return false;
        try {
            if (!s6.a_2.b(this)) {
                try {
                    // Builds one feature row of 30 slots, all zero, and wraps it as a batch of one
                    // sample next to the single input string.
                    float[] features = new float[30];
                    for (int i = 0; i < features.length; i++) {
                        features[i] = 0f;
                    }

                    float[][] normalizedSamples = new float[][]{features};
                    String[] predictionResult = e.f(
                            c_2.MTML_INTEGRITY_DETECT,
                            normalizedSamples,
                            new String[]{s});
                    // Only the first entry of the result is read, and a null array or a null first
                    // label both count as "none", so the method returns false.
                    if (predictionResult != null) {
                        code = predictionResult[0];
                        if (code == null) code = "none";
                    } else {
                        code = "none";
                    }
                } catch (Throwable t) {
                    s6.a_2.a(this, t);
                }
            }
            return !"none".equals(code);
        } catch (Throwable t) {
            s6.a_2.a(this, t);
            return false;
        }
    }

    @Override
    public q0 create(Class modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        try {
            // The class needs an accessible no-argument constructor; both reflection failures are
            // rethrown as RuntimeException naming the class, and a result that is not a q0 fails
            // at the cast.
            Object instance = modelClass.newInstance();
            Intrinsics.checkNotNullExpressionValue(instance, "{\n                modelC…wInstance()\n            }");
            return (q0) instance;
        } catch (InstantiationException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        } catch (IllegalAccessException e2) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e2);
        }
    }

    @Override
    public q0 create(Class c1, z1.b_2 b_2) {
        return android.support.v4.media.c_2.a(this, c1, b_2);
    }

    /**
     * Whether messages at the given level are logged.
     */
    public boolean isLoggable(int level) {
        // Levels of 4 and above (INFO, WARN, ERROR, ASSERT in android.util.Log) always pass; DEBUG
        // (3) and VERBOSE (2) pass only when the FirebaseCrashlytics tag is set to that level or
        // lower.
        return 4 <= level || Log.isLoggable("FirebaseCrashlytics", level);
    }

    /** Logs the provided message at the DEBUG level. */
    public void logDebug(String message) {
        if (!isLoggable(Log.DEBUG)) {
            return;
        }
        Log.d("FirebaseCrashlytics", message, null);
    }

    /** Logs the provided message at the VERBOSE level. */
    public void logVerbose(String message) {
        if (!isLoggable(Log.VERBOSE)) {
            return;
        }
        Log.v("FirebaseCrashlytics", message, null);
    }

    @Override
    public void onFailure(Exception e) {
        // The exception's toString is put into the message before the call, and the value 5 and an
        // empty argument array are passed to l1_2.e.b as they are.
        l1_2.e.b(5, String.format("Could not sync active asset packs. %s", e), new Object[0]);
    }

    @Override
    public void a(byte[] bArr, Object obj, MessageDigest messageDigest) {
    }

    /** Logs the provided message at the WARN level, with an exception. */
    public void logWarning(String message, Exception exception) {
        if (!isLoggable(Log.WARN)) {
            return;
        }
        // WARN is 5, which is at least 4, so the check above never skips this call.
        Log.w("FirebaseCrashlytics", message, exception);
    }

}
