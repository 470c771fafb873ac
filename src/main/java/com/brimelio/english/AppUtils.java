/*
 * Static helpers shared across screens, held in an abstract class with no state. They cover string
 * building with StringBuilder, lookups that turn a 1-based int code into a constant name, checks
 * that throw ClassCastException unless given null, one-element coroutine service iterators, and
 * failing an RxJava observer. The methods do not call one another, so each can be changed on its
 * own.
 */
package com.brimelio.english;

import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.brimelio.english.fragment.PeopleFragment;
import com.brimelio.english.fragment.TimeLineFragment;
import com.brimelio.english.fragment.VideoPlayerFragment;

import io.reactivex.Observer;
import io.reactivex.exceptions.Exceptions;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;

import retrofit2.Response;

public abstract class AppUtils {
    // Storage and camera
    public static final String[] PERMISSIONS = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
    public static final int REQUEST_PERMISSION = 1;

    /**
     * Logs the response's toString at error level under TAG, whatever the status, then returns the
     * body untyped; Retrofit gives a null body for an unsuccessful response, so callers must
     * handle null.
     */
    public static Object logAndGetBody(Response response, String TAG) {
        Log.e(TAG, response.toString());
        return response.body();
    }

    /**
     * capacity only sizes the builder's first buffer, and longer results still grow; for example
     * (8, "page=", 3) gives "page=3".
     */
    public static String concatIntStringInt(int capacity, String prefix, int value) {
        return new StringBuilder(capacity).append(prefix).append(value).toString();
    }

    public static String concatIntStrings(int capacity, String prefix, String suffix) {
        return new StringBuilder(capacity).append(prefix).append(suffix).toString();
    }

    /**
     * Appends to the caller's builder and returns everything it now holds, earlier content
     * included: a builder holding "List of " with String.class and "s" returns "List of Strings",
     * and the builder keeps that text afterward.
     */
    public static String appendSimpleName(Class type, StringBuilder builder, String suffix) {
        builder.append(type.getSimpleName());
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Formats pattern with the first count entries of args; Arrays.copyOf drops extra entries when
     * count is smaller and pads with nulls when it is larger, so a missing argument prints as
     * "null", and a negative count throws NegativeArraySizeException.
     */
    public static String formatAndLog(Object[] args, int count, String pattern, String expression) {
        String format = String.format(pattern, Arrays.copyOf(args, count));
        // expression only feeds the message of the exception this Kotlin check throws on a null
        // value.
        Intrinsics.checkNotNullExpressionValue(format, expression);

        return format;
    }

    /**
     * Returns the builder rather than a string so the caller can keep appending; ("a", "b") gives
     * a builder holding "ab".
     */
    public static StringBuilder newStringBuilderPair(String first, String second) {
        StringBuilder sb = new StringBuilder().append(first);
        sb.append(second);

        return sb;
    }

    /**
     * Zero is treated as missing: an exception whose message is built from paramName is passed to
     * a helper along with that helper's class name and then thrown, while any nonzero value
     * returns silently.
     */
    public static void requireNonZero(int value, String paramName) {
        if (value == 0) {
            NullPointerException exception = new NullPointerException(ek.b_2.s(paramName));
            ek.b_2.K(ek.b_2.class.getName(), exception);
            throw exception;
        }
    }

    /**
     * colorRes is a color resource id, not a color value, and is resolved through the fragment's
     * resources before being set.
     */
    public static void setPeopleTextColor(PeopleFragment fragment, int colorRes, TextView view) {
        view.setTextColor(fragment.getResources().getColor(colorRes));
    }

    /**
     * Same as setPeopleTextColor but for a TimeLineFragment.
     */
    public static void setTimelineTextColor(TimeLineFragment fragment, int colorRes, TextView view) {
        view.setTextColor(fragment.getResources().getColor(colorRes));
    }

    /**
     * The toast's context is the fragment's host activity, and duration goes to Toast.makeText
     * unchanged, so it should be Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
     */
    public static void showToast(VideoPlayerFragment fragment, String message, int duration) {
        Toast.makeText(fragment.getActivity(), message, duration).show();
    }

    /**
     * Writes first, the separator char, then second into the caller's builder and returns nothing:
     * "key", '=', "v" adds "key=v".
     */
    public static void appendWithChar(StringBuilder builder, String first, char separator, String second) {
        builder.append(first);
        builder.append(separator);
        builder.append(second);
    }

    /**
     * Appends the three strings in order with no separator; the caller's builder carries the
     * result.
     */
    public static void appendThreeStrings(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
    }

    public static void appendFourStrings(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    /**
     * fatal goes to Exceptions.throwIfFatal first. onSubscribe runs before onError, so the
     * observer holds the disposable before it learns of the error.
     */
    public static void failObserver(Throwable fatal, Observer observer, io.reactivex.disposables.Disposable disposable, Throwable error) {
        // throwIfFatal rethrows fatal only when it is a fatal error kind such as a
        // VirtualMachineError; otherwise it returns, and the observer is then told about error,
        // which may be a different throwable.
        Exceptions.throwIfFatal(fatal);
        observer.onSubscribe(disposable);
        observer.onError(error);
    }

    /**
     * Codes 1 to 6 map to stage names, so 3 gives "DATA_CACHE"; zero and every other value give
     * the four-letter string "null", not a null reference.
     */
    public static String stageName(int i) {
        if (i == 1) {
            return "INITIALIZE";
        }
        if (i == 2) {
            return "RESOURCE_CACHE";
        }
        if (i == 3) {
            return "DATA_CACHE";
        }
        if (i == 4) {
            return "SOURCE";
        }
        if (i == 5) {
            return "ENCODE";
        }
        return i == 6 ? "FINISHED" : "null";
    }

    /**
     * Codes 1 to 10 map to token names, so 7 gives "NUMBER"; anything else returns the string
     * "null".
     */
    public static String tokenTypeName(int i) {
        switch (i) {
            case 1:
                return "BEGIN_ARRAY";
            case 2:
                return "END_ARRAY";
            case 3:
                return "BEGIN_OBJECT";
            case 4:
                return "END_OBJECT";
            case 5:
                return "NAME";
            case 6:
                return "STRING";
            case 7:
                return "NUMBER";
            case 8:
                return "BOOLEAN";
            case 9:
                return "NULL";
            case 10:
                return "END_DOCUMENT";
            default:
                return "null";
        }
    }

    /**
     * Codes 1 to 8 map to anchor names, so 4 gives "LEFT" and 8 "BASELINE"; other values return
     * "null".
     */
    public static String anchorTypeName(int i) {
        if (i == 1) {
            return "UNKNOWN";
        }
        if (i == 2) {
            return "HORIZONTAL_DIMENSION";
        }
        if (i == 3) {
            return "VERTICAL_DIMENSION";
        }
        if (i == 4) {
            return "LEFT";
        }
        if (i == 5) {
            return "RIGHT";
        }
        if (i == 6) {
            return "TOP";
        }
        if (i == 7) {
            return "BOTTOM";
        }
        return i == 8 ? "BASELINE" : "null";
    }

    /**
     * Shifts value by start, scales, then adds offset: (5, 2, 3, 1) gives (5 - 2) * 3 + 1 = 10.
     */
    public static float interpolate(float value, float start, float scale, float offset) {
        float scaled = (value - start) * scale;

        return scaled + offset;
    }

    /**
     * Multiplies before dividing so the integer division truncates only once: (7, 3, 2, 1) gives
     * 21 / 2 + 1 = 11. The product can overflow int, and a zero divisor throws
     * ArithmeticException.
     */
    public static int scaleAndOffset(int value, int multiplier, int divisor, int offset) {
        int product = value * multiplier;

        return (product / divisor) + offset;
    }

    /**
     * A null str throws NullPointerException, and the sum and product wrap on int overflow; "a"
     * hashes to 97, so offset 1 and multiplier 31 give (97 + 1) * 31 = 3038.
     */
    public static int hashCombine(String str, int offset, int multiplier) {
        return (str.hashCode() + offset) * multiplier;
    }

    /**
     * Returns a one-element iterator holding a new AndroidExceptionPreHandler; any Throwable while
     * building it is rethrown as ServiceConfigurationError with the same message and cause.
     */
    public static Iterator loadExceptionHandlers() {
        try {
            return Arrays.asList(new kotlinx.coroutines.CoroutineExceptionHandler[]{new AndroidExceptionPreHandler()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }

    // throws when a value is present, as a cast to an unrelated type would
    public static void checkIsNull(Serializable serializable) {
        if (serializable != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Throws ClassCastException on every call, whatever obj is, null included.
     */
    public static void throwClassCast(Object obj) {
        throw new ClassCastException();
    }

    /**
     * Same rule as checkIsNull: returns only for null.
     */
    public static void checkNullEvent(m0.e event) {
        if (event != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Returns only when handler is null; any instance throws ClassCastException.
     */
    public static void checkNullHandler(rl.i_2 handler) {
        if (handler != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Same shape as loadExceptionHandlers, holding a new AndroidDispatcherFactory.
     */
    public static Iterator loadDispatcherFactories() {
        try {
            return Arrays.asList(new kotlinx.coroutines.internal.MainDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }

    /**
     * Codes 1 to 4 map to status names, so 2 gives "TRANSIENT_ERROR"; others give the string
     * "null".
     */
    public static String statusName(int i) {
        if (i == 1) {
            return "OK";
        }
        if (i == 2) {
            return "TRANSIENT_ERROR";
        }
        if (i == 3) {
            return "FATAL_ERROR";
        }
        return i == 4 ? "INVALID_PAYLOAD" : "null";
    }

    /**
     * Codes 1 to 3 map to names, so 3 gives "NONE"; other values give the string "null".
     */
    public static String dataSourceName(int i) {
        if (i == 1) {
            return "SOURCE";
        }
        if (i == 2) {
            return "TRANSFORMED";
        }
        return i == 3 ? "NONE" : "null";
    }

    /**
     * Codes 1 to 3 map to names, so 2 gives "SWITCH_TO_SOURCE_SERVICE"; others give "null".
     */
    public static String runStateName(int i) {
        if (i == 1) {
            return "INITIALIZE";
        }
        if (i == 2) {
            return "SWITCH_TO_SOURCE_SERVICE";
        }
        return i == 3 ? "DECODE_DATA" : "null";
    }
}
