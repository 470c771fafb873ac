/*
 * Serves as a base for providers and holds shared static helpers. These build mobile host strings
 * from AppContextProvider, drain a queue to a reactive subscriber with terminal-state checks, size
 * hash maps, copy a one-entry map and write formatted log lines. drainLoop calls checkTerminated
 * before and after each poll, and both read SourceState's cancelled, done and error fields.
 * logDebug and logError both go through log, and debug output is gated by the shared volatile
 * debugEnabled flag.
 */
package app.facebook;

import android.content.Context;
import android.util.Log;

import app.component.Provider;
import io.reactivex.disposables.Disposable;
import app.inject.ComponentStore;
import kotlin.jvm.internal.Intrinsics;
import app.loglevel.LogLevel;
import org.reactivestreams.Subscriber;
import app.operator.SourceState;
import app.queue.PlainQueue;
import io.reactivex.internal.fuseable.SimpleQueue;
import app.result.ResultItem;
import app.sdk.AppContextProvider;

import com.brimelio.english.AppUtils;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

public abstract class BaseLogger implements Provider {
    public static Context appContext;
    /**
     * Volatile, so a change made on one thread is seen by logDebug calls on other threads.
     */
    public static volatile boolean debugEnabled;
    public static final byte[] shortStartCode = {0, 0, 1};
    public static final byte[] longStartCode = {0, 0, 0, 1};

    public abstract void onFailure(Throwable error);

    public abstract void onResult(ResultItem resultItem);

    public static final String formatMobileEndpoint() {
        Object[] args = new Object[1];
        AppContextProvider instance = AppContextProvider.INSTANCE;
        args[0] = AppContextProvider.mobileEndpoint;
        return AppUtils.formatAndLog(args, 1, "m.%s", "java.lang.String.format(format, *args)");
    }

    public static final String formatMobileDomain() {
        Object[] args = new Object[1];
        AppContextProvider instance = AppContextProvider.INSTANCE;
        args[0] = AppContextProvider.mobileDomain;
        return AppUtils.formatAndLog(args, 1, "m.%s", "java.lang.String.format(format, *args)");
    }

    public static boolean checkTerminated(boolean done, boolean empty, Subscriber subscriber, SimpleQueue queue, Disposable disposable, SourceState state) {
        // Returns true once the stream has ended and been signalled. Cancellation clears and
        // disposes without notifying; done with an error clears pending items and calls onError;
        // done with an empty queue calls onComplete. Done with items still queued returns false,
        // so those items are delivered first.
        if (state.cancelled) {
            queue.clear();
            disposable.dispose();
            return true;
        }
        if (done) {
            Throwable error = state.error;
            if (error != null) {
                queue.clear();
                if (disposable != null) {
                    disposable.dispose();
                }
                subscriber.onError(error);
                return true;
            }
            if (empty) {
                if (disposable != null) {
                    disposable.dispose();
                }
                subscriber.onComplete();
                return true;
            }
        }
        return false;
    }

    // Capacity for a hash map that holds i entries at the default load factor.
    public static final int nextCapacity(int i) {
        // For example, 12 gives (int)(16 + 1) = 17 and 2 gives 3. Negative values come back
        // unchanged, and values from 2^30 up give Integer.MAX_VALUE.
        if (i < 0) {
            return i;
        }
        if (i < 3) {
            return i + 1;
        }
        if (i >= 1073741824) {
            return Integer.MAX_VALUE;
        }
        return (int) ((i / 0.75f) + 1.0f);
    }

    public static final Map singleEntryMap(AbstractMap map) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        // Takes whatever entry the map's iterator returns first, and an empty map throws
        // NoSuchElementException here. Later changes to map don't reach the returned singleton.
        Map.Entry entry = (Map.Entry) map.entrySet().iterator().next();
        Map singletonMap = Collections.singletonMap(entry.getKey(), entry.getValue());
        Intrinsics.checkNotNullExpressionValue(singletonMap, "with(entries.iterator().\u2026ingletonMap(key, value) }");
        return singletonMap;
    }

    @Override // app.component.Provider
    public Object get(Class cls) {
        ComponentStore componentStore = findStore(cls);
        // A missing store makes get return null rather than throw.
        if (componentStore == null) {
            return null;
        }
        return componentStore.get();
    }

    @Override // app.component.Provider
    public Set getSet(Class cls) {
        return (Set) findProvider(cls).get();
    }

    public static void log(int priority, Throwable error, String message, Object... args) {
        // Formats only when args are given, so a message containing % is printed as-is when called
        // without arguments.
        if (args.length > 0) {
            message = String.format(message, args);
        }
        if (error != null) {
            // With an error, a null message falls back to the error's own message, and the stack
            // trace is appended on the next line.
            if (message == null) {
                message = error.getMessage();
            }
            message = String.format("%1$s\n%2$s", message, Log.getStackTraceString(error));
        }
        LogLevel logLevel = LogLevel.DEFAULT;
        // Writes under tag "e" at the caller's priority; logError passes 6 (Log.ERROR) and
        // logDebug passes 3 (Log.DEBUG).
        Log.println(priority, "e", message);
    }

    public static void logError(Throwable error) {
        log(6, error, null, new Object[0]);
    }

    public static void logDebug(String msg, Object... args) {
        if (debugEnabled) {
            log(3, null, msg, args);
        }
    }

    // Emits queued values until the queue is drained or the source terminates.
    public static void drainLoop(PlainQueue queue, Subscriber subscriber, Disposable disposable, SourceState state) {
        // i is the amount subtracted from the state's counter through addAndGet when the queue
        // runs empty. A zero result ends the loop; any other result starts another pass with that
        // result as the new amount.
        int i = 1;
        while (!checkTerminated(state.done, queue.isEmpty(), subscriber, queue, disposable, state)) {
            while (true) {
                // done is read before polling, so a done flag followed by an empty poll means no
                // more values can arrive.
                boolean done = state.done;
                Object value = queue.poll();
                boolean empty = value == null;
                if (checkTerminated(done, empty, subscriber, queue, disposable, state)) {
                    return;
                }
                if (empty) {
                    i = state.addAndGet(-i);
                    if (i == 0) {
                        return;
                    }
                    break;
                }
                // Each non-null value goes to the subscriber through state.accept.
                state.accept(subscriber, value);
            }
        }
    }
}
