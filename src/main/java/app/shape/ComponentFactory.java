/*
 * Bundles many small factories and callbacks into one class, with a set of static helpers. The
 * helpers build a log Bundle, check resource types, build login results, create media codecs, map
 * connection codes, run commands, upload crash reports and delete emoji around the cursor. The int
 * kind, fixed at construction, chooses what construct, provide, get and build return.
 * createAdapter relies on createCodec and must configure and then start the codec in that order,
 * releasing it if any step fails. The remaining interface methods return fixed values, pass input
 * through, or do nothing.
 */
package app.shape;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Surface;
import android.view.inputmethod.InputConnection;

import androidx.emoji2.text.EmojiSpan;
import androidx.preference.EditTextPreference;
import androidx.preference.Preference;

import com.google.firebase.components.ComponentRegistrar;
import com.brimelio.english.R;

import nav.ResourceType;
import nav.ResourceValue;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledExecutorService;

import tasks.TaskRunner;

import suppliers.Supplier;

import common.AppSupport;
import common.FileFilters;
import common.DialogHelper;
import common.ConnectionType;

import org.xmlpull.v1.XmlPullParserException;

import helpers.CodecConfig;
import helpers.SortComparator;

import login.Threads;

import auth.AppContextProvider;

public class ComponentFactory implements functions.Transformer, androidx.databinding.CreateWeakListener, analytics.AnalyticsConnector, resources.ResourceCallback, loading.LoaderFactory, loaders.Loader, decoders.Decoder, prefs.SummaryProvider, pools.PoolProvider, mediacodec.CodecFactory, playback.CodecFactoryBase, holders.Holder, callbacks.Callback,
        Supplier, wiring.ComponentContainer {
    public static ComponentFactory instance;
    public static ComponentFactory sharedInstance;
    public static ComponentFactory fallbackInstance;
    /**
     * Selects the branch taken in construct, provide, get and build; any value without its own
     * case falls to that method's default branch.
     */
    public int kind;
    public ComponentFactory(int kind) {
        this.kind=kind;
    }

    /**
     * marker only picks this overload and is never stored, so kinds produced here are limited to 0
     * through 16.
     */
    public ComponentFactory(int kind, int marker) {
        // kinds 1 to 16 are kept, any other value falls back to 0
        this(kind >= 1 && kind <= 16 ? kind : 0);
    }

    /**
     * payload is ignored; the result matches the single-argument constructor.
     */
    public ComponentFactory(int kind, Object payload) {
        this.kind = kind;
    }

    /**
     * Fills a fresh Bundle with the current wall-clock time and the given logger id; method,
     * result, error code, error message and extras start as empty strings for later callers to
     * overwrite.
     */
    public static final Bundle buildLogBundle( String authLoggerId) {
        ScheduledExecutorService executor = Threads.executor;
        Bundle bundle = new Bundle();
        bundle.putLong("1_timestamp_ms", System.currentTimeMillis());
        bundle.putString("0_auth_logger_id", authLoggerId);
        bundle.putString("3_method", "");
        bundle.putString("2_result", "");
        bundle.putString("5_error_message", "");
        bundle.putString("4_error_code", "");
        bundle.putString("6_extras", "");
        return bundle;
    }

    /**
     * Compares by reference. With no type recorded yet, found is returned; if existing is the same
     * object as found, it is returned unchanged. Any other pair throws, and the message shows the
     * raw data of value.
     */
    public static ResourceValue checkTypeMatch(TypedValue value, ResourceValue existing, ResourceType found, String expectedType, String foundType) throws XmlPullParserException {
        if (existing != null && existing != found) {
            throw new XmlPullParserException("Type is " + expectedType + " but found " + foundType + ": " + value.data);
        } else {
            return existing == null ? found : existing;
        }
    }


    /**
     * A cancelled result carries no access token and no detail, only the request and the message.
     */
    public static login.AuthResult cancelResult(login.AuthRequest request, String message) {
        return new login.AuthResult(request, login.ResultCode.CANCEL, null, message, null);
    }

    /**
     * Stores both tokens with the SUCCESS code and leaves the remaining fields null.
     */
    public static login.AuthResult successResult(login.AuthRequest request, auth.AccessTokenInfo accessToken, auth.IdentityToken identityToken) {
        return new login.AuthResult(request, login.ResultCode.SUCCESS, accessToken, identityToken, null, null);
    }

    /**
     * Wraps codec creation in a trace section named after the codec, so its time shows up
     * separately from configuring and starting.
     */
    public static MediaCodec createCodec(CodecConfig config) throws IOException {
        String codecName = ((mediacodec.CodecInfo) config.codecInfo).name;
        AppSupport.beginSection("createCodec:" + codecName);
        MediaCodec codec = MediaCodec.createByCodecName(codecName);
        AppSupport.endSection();
        return codec;
    }

    /**
     * Joins only the non-null parts with ": ". For example, "Login failed" and "network" give
     * "Login failed: network", and if both are null the message is an empty string.
     */
    public static login.AuthResult errorResult(login.AuthRequest request, String message, String errorType, String errorDetail) {
        ArrayList list = new ArrayList();
        if (message != null) {
            list.add(message);
        }
        if (errorType != null) {
            list.add(errorType);
        }

        String errorMessage = TextUtils.join(": ", (Iterable)list);
        return new login.AuthResult(request, login.ResultCode.ERROR, null, errorMessage, errorDetail);
    }

    /**
     * Scans the enum in declaration order and returns the first constant whose code matches; any
     * code with no match maps to ConnectionType.Unknown.
     */
    public static ConnectionType fromCode(int value) {
        for (ConnectionType type : ConnectionType.values()) {
            if (ConnectionType.getCode(type) == value) {
                return type;
            }
        }
        return ConnectionType.Unknown;
    }

    /**
     * Returns null rather than throwing when the process cannot start, after logging the full
     * command, so callers must check for null.
     */
    public static Process execCommand(String[] commands) {
        Process process;
        try {
            process = Runtime.getRuntime().exec(commands);
        } catch (IOException exception) {
            logging.Logs.error("Exception while trying to run: " + Arrays.toString(commands), exception);
            process = null;
        }
        return process;
    }

    /**
     * Skips the whole upload when data processing is restricted. A missing report directory, or a
     * listing that returns null, gives an empty list, so nothing is sent. Invalid files are
     * dropped and the rest are sorted, and the first five go into the upload set.
     */
    public static void uploadCrashReports() {
        if (DialogHelper.isDataProcessingRestricted()) {
            return;
        }

        File reportDir = AppSupport.getReportDirectory();
        File[] crashFiles;
        if (reportDir == null) {
            crashFiles = new File[0];
        } else {
            crashFiles = reportDir.listFiles(new FileFilters(1));
            if (crashFiles == null) {
                crashFiles = new File[0];
            }
        }

        ArrayList<reports.CrashReportFile> reportFiles = new ArrayList<>(crashFiles.length);
        for (File crashFile : crashFiles) {
            reportFiles.add(new reports.CrashReportFile(crashFile));
        }

        ArrayList<reports.CrashReportFile> validReports = new ArrayList<>();
        for (reports.CrashReportFile report : reportFiles) {
            if (report.isValid()) {
                validReports.add(report);
            }
        }

        List result = collections.ListSorter.sorted(new SortComparator(4), validReports);

        data.SimpleSet uploadSet = new data.SimpleSet();

        // at most the first five reports are sent
        Iterator iterator = ranges.IntRange.range(0, Math.min(result.size(), 5)).iterator();
        while (((iteration.IntIterator) iterator).hasMore) {
            uploadSet.put(result.get(((iteration.IntIterator) iterator).nextInt()));
        }

        // The callback receives the whole sorted list, including any reports past the first five
        // that were not uploaded.
        AppSupport.sendReports("crash_reports", uploadSet, new uploads.UploadCallback(result, 1));
    }

    /**
     * Throws NameNotFoundException when the package is not installed; the result is the package's
     * signatures as reported with GET_SIGNATURES.
     */
    public Signature[] getSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
    }

    /**
     * Always throws, whatever resolveInfo holds.
     */
    public ProviderInfo getProviderInfo(ResolveInfo resolveInfo) {
        throw new IllegalStateException("Unable to get provider info prior to API 19");
    }

    /**
     * Always returns an empty list and never queries packageManager.
     */
    public List queryNoResolvers(PackageManager packageManager, Intent intent) {
        return Collections.emptyList();
    }

    /**
     * "oauth" maps to the fixed path "oauth/authorize"; any other name goes under the versioned
     * dialog path. For example, "share" becomes "<version>/dialog/share" on the dialog authority.
     */
    public Uri buildAuthUri(Bundle queryParameters, String dialogPath) {
        return lang.Checks.areEqual(dialogPath, "oauth")
                ? DialogHelper.buildUri(server.ServerEndpoints.getDialogAuthority(), "oauth/authorize", queryParameters)
                : DialogHelper.buildUri(server.ServerEndpoints.getDialogAuthority(), AppContextProvider.getVersion() + "/dialog/" + dialogPath, queryParameters);
    }

    /**
     * Returns true only when at least one EmojiSpan touches the range around a plain cursor; the
     * range is then widened to whole spans and deleted. With deleteBeforeCursor the lengths count
     * code points, otherwise plain chars.
     */
    public static boolean deleteEmojiAround(InputConnection inputConnection, Editable editable, int beforeLength, int afterLength, boolean deleteBeforeCursor) {
        Object emojiLock = androidx.emoji2.text.l_2.i;
        boolean deleted = false;
        // Null arguments or negative lengths skip all work and return false.
        if (editable != null && inputConnection != null && beforeLength >= 0 && afterLength >= 0) {
            int selectionStart = Selection.getSelectionStart(editable);
            int selectionEnd = Selection.getSelectionEnd(editable);
            // only a collapsed selection (a plain cursor) is handled
            if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                int end;
                if (deleteBeforeCursor) {
                    // step back over beforeLength code points; -1 marks an unpaired surrogate
                    int beforeCursorLength = Math.max(beforeLength, 0);
                    int length = editable.length();
                    int start = -1;
                    // Walking back from "a😀" (length 3) with the cursor at 3 and one code point:
                    // index 2 is a low surrogate, index 1 its high surrogate, so start becomes 1.
                    if (selectionStart >= 0 && length >= selectionStart && beforeCursorLength >= 0) {
                        boolean isSurrogate = false;
                        while (true) {
                            if (beforeCursorLength == 0) {
                                start = selectionStart;
                                break;
                            }
                            --selectionStart;
                            if (selectionStart < 0) {
                                start = isSurrogate ? -1 : 0;
                                break;
                            }
                            char currentChar = editable.charAt(selectionStart);
                            if (isSurrogate) {
                                // A low surrogate with no high surrogate before it leaves start at
                                // -1.
                                if (!Character.isHighSurrogate(currentChar)) {
                                    break;
                                }
                                --beforeCursorLength;
                                isSurrogate = false;
                            } else if (!Character.isSurrogate(currentChar)) {
                                --beforeCursorLength;
                            } else if (Character.isHighSurrogate(currentChar)) {
                                break;
                            } else {
                                isSurrogate = true;
                            }
                        }
                    }
                    selectionStart = start;

                    // step forward over afterLength code points; -1 marks an unpaired surrogate
                    int afterCursorLength = Math.max(afterLength, 0);
                    int totalLength = editable.length();
                    end = -1;
                    // Mirrors the backward walk. From a cursor at 1 in "a😀" with one code point,
                    // the high surrogate at 1 and the low at 2 are passed, so end becomes 3.
                    if (selectionEnd >= 0 && totalLength >= selectionEnd && afterCursorLength >= 0) {
                        boolean isSurrogate = false;
                        while (true) {
                            if (afterCursorLength == 0) {
                                end = selectionEnd;
                                break;
                            }
                            if (selectionEnd >= totalLength) {
                                end = isSurrogate ? -1 : totalLength;
                                break;
                            }
                            char currentChar = editable.charAt(selectionEnd);
                            if (isSurrogate) {
                                if (!Character.isLowSurrogate(currentChar)) {
                                    break;
                                }
                                --afterCursorLength;
                                ++selectionEnd;
                                isSurrogate = false;
                            } else if (!Character.isSurrogate(currentChar)) {
                                --afterCursorLength;
                                ++selectionEnd;
                            } else if (Character.isLowSurrogate(currentChar)) {
                                break;
                            } else {
                                ++selectionEnd;
                                isSurrogate = true;
                            }
                        }
                    }

                    // A broken surrogate pair on either side aborts without deleting anything.
                    if (selectionStart == -1 || end == -1) {
                        return deleted;
                    }
                } else {
                    // In char mode the range is just clamped to the text bounds, so surrogate
                    // pairs may be split here; emoji spans still widen it below.
                    selectionStart = Math.max(selectionStart - beforeLength, 0);
                    end = Math.min(selectionEnd + afterLength, editable.length());
                }

                // With no emoji span in range nothing is deleted, even when the range holds plain
                // text.
                EmojiSpan[] spans = editable.getSpans(selectionStart, end, EmojiSpan.class);
                if (spans != null && spans.length > 0) {
                    for (EmojiSpan span : spans) {
                        int spanStart = editable.getSpanStart(span);
                        int spanEnd = editable.getSpanEnd(span);
                        // Grows the range to cover every overlapping span, so an emoji is never
                        // half removed.
                        selectionStart = Math.min(spanStart, selectionStart);
                        end = Math.max(spanEnd, end);
                    }

                    selectionStart = Math.max(selectionStart, 0);
                    end = Math.min(end, editable.length());
                    // The batch edit makes the deletion reach the input connection as one edit.
                    inputConnection.beginBatchEdit();
                    editable.delete(selectionStart, end);
                    inputConnection.endBatchEdit();
                    deleted = true;
                }
            }
        }
        return deleted;
    }

    /**
     * Keeps the registrar's order. Each named component is rebuilt with a NamedComponentFactory
     * that wraps the original, copying every other field; unnamed ones pass through as they are.
     */
    @Override
    public List processRegistrar(ComponentRegistrar registrar) {
        ArrayList components = new ArrayList();

        for (wiring.ComponentInfo oldComponent : (List<wiring.ComponentInfo>) registrar.getComponents()) {
            String name = oldComponent.name;
            if (name != null) {
                adapters.NamedComponentFactory factory = new adapters.NamedComponentFactory(1, name, oldComponent);
                oldComponent = new wiring.ComponentInfo(name,
                        oldComponent.interfaces,
                        oldComponent.dependencies,
                        oldComponent.type,
                        oldComponent.instantiation,
                        factory,
                        oldComponent.version);
            }

            components.add(oldComponent);
        }

        return components;
    }

    @Override
    public androidx.databinding.WeakListener create(androidx.databinding.ViewDataBinding binding, int localFieldId, ReferenceQueue referenceQueue) {
        return (androidx.databinding.WeakListener) new adapters.ReferenceHolder(binding, localFieldId, referenceQueue).listener;
    }

    /**
     * Kind 0, which includes every out-of-range kind given to the two-argument constructor, yields
     * a ConcurrentHashMap; every other kind yields a TreeSet.
     */
    @Override
    public Object construct() {
        switch (this.kind) {
            case 0:
                return new ConcurrentHashMap<>();
            default:
                return new TreeSet<>();
        }
    }

    /**
     * Only kind 22 gives a TaskRunner, and the two-argument constructor can never produce 22.
     */
    @Override
    public Object provide() {
        switch (this.kind) {
            case 22:
                return new TaskRunner();
            default:
                return new handlers.DefaultHandler();
        }
    }

    /**
     * Each call returns a new entry; nothing is reused here.
     */
    @Override
    public Object newEntry() {
        return new engine.PooledEntry();
    }

    /**
     * Identity transform: returns its input unchanged, null included.
     */
    @Override
    public Object apply(Object value) {
        return value;
    }

    /**
     * Assumes an EditTextPreference and fails with ClassCastException otherwise. Null or empty
     * text shows the not_set string instead.
     */
    @Override
    public CharSequence provideSummary(Preference preference) {
        EditTextPreference editTextPreference = (EditTextPreference) preference;
        return TextUtils.isEmpty(editTextPreference.getText())
                ? editTextPreference.a.getString(R.string.not_set)
                : editTextPreference.getText();
    }

    /**
     * params are discarded; at most a debug line (level 3) is written when that tag is loggable.
     */
    @Override
    public void logEvent(Bundle params) {
        if (Log.isLoggable("FirebaseCrashlytics", 3) == true) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", (Throwable) null);
        }

    }

    /**
     * The decode, bounds and error callbacks below ignore their arguments.
     */
    @Override
    public void onDecodeComplete(Bitmap resource, bitmaps.BitmapStore store) {
    }

    @Override
    public void onObtainBounds() {
    }

    @Override
    public void onError(Throwable error) {
    }

    /**
     * Kind 18 returns the shared Cache.DEFAULT; every other kind makes a new zero-size buffer on
     * each call.
     */
    @Override
    public Object get() {
        switch (this.kind) {
            case 18:
                return cache.Cache.DEFAULT;
            default:
                return new buffers.SizedBuffer(0);
        }
    }

    /**
     * Kind 25 builds a loader whose delegate refers back to this factory; any kind other than 25
     * or 26 wraps the registry's Uri-to-InputStream loader.
     */
    @Override
    public loaders.Factory build(loaders.Registry registry) {
        switch (this.kind) {
            case 25:
                return new loaders.DelegatingLoader(new delegates.LoaderDelegate(this, 16), 0);
            case 26:
                return new loaders.SimpleLoader(0);
            default:
                return new loaders.UriLoader(registry.build(Uri.class, InputStream.class), 0);
        }
    }

    /**
     * Creates, configures and starts the codec in that order, since start requires a configured
     * codec. Failure at any step releases the codec before rethrowing, so no codec is left half
     * set up.
     */
    @Override
    public mediacodec.MediaCodecAdapter createAdapter(CodecConfig config) throws IOException {
        MediaCodec codec = null;
        try {
            codec = createCodec(config);
            AppSupport.beginSection("configureCodec");
            codec.configure((MediaFormat) config.format, (Surface) config.surface, (MediaCrypto) config.crypto, config.flags);
            AppSupport.endSection();
            AppSupport.beginSection("startCodec");
            codec.start();
            AppSupport.endSection();
            return new mediacodec.SyncCodecAdapter(codec);
        } catch (IOException | RuntimeException e) {
            if (codec != null) {
                codec.release();
            }
            throw e;
        }
    }

    /**
     * Always false, whatever the spannable holds.
     */
    public boolean supportsSpan(Spannable spannable) {
        return false;
    }
}
