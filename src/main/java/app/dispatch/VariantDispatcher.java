/*
 * One class implements many single-method interfaces: text span filtering, crash report JSON
 * parsing, codec scoring, decoder events, component registration, resource release and extractor
 * creation. The final kind chooses the branch in each multi-branch method. The same number means
 * different things per method, so kind 0 notifies video decoder setup in invoke but falls to the
 * report-file parser in parse. Methods without a switch, such as process, accept and
 * createExtractors, act alike for every kind.
 */
package app.dispatch;

import android.net.Uri;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Base64;
import android.util.JsonReader;

import com.google.firebase.components.ComponentRegistrar;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import codec.CodecInfo;
import codec.CodecScorer;
import codec.CodecSupport;
import common.Condition;
import components.ComponentStore;
import components.StoreAttachable;
import crashjson.ObjectParser;
import crashjson.ReportJson;
import events.EventSink;
import extractor.ExtractorSource;
import extractor.StreamExtractor;
import formats.DefaultStreamExtractor;
import holders.FilePartBuilder;
import jsonenc.JsonEncoder;
import mediasource.MediaPeriodHolder;
import mediautil.DeviceInfo;
import com.google.common.base.Predicate;
import com.google.android.exoplayer2.util.ListenerSet;
import registrars.RegistrarProcessor;
import reports.ReportFile;
import resources.Releaser;
import textstyle.CueSpan;

public final class VariantDispatcher implements ListenerSet.Event, Condition, ExtractorSource, CodecScorer, Predicate, RegistrarProcessor, Releaser, EventSink, StoreAttachable, ObjectParser {
    /** Selects what each callback of this instance does. */
    public final int kind;

    public VariantDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * Takes decoder-initialization details alongside kind; invoke's branch depends on kind alone.
     */
    public VariantDispatcher(PlaybackEventCollector collector, String decoderName, long timestampMs, long durationMs, int kind) {
        this.kind = kind;
    }

    /**
     * Span filter: kind 19 keeps absolute or relative size spans, and every other kind keeps
     * anything that is not a CueSpan.
     */
    @Override
    public boolean apply(Object obj) {
        int kind = this.kind;
        switch (kind) {
            case 19:
                return (obj instanceof AbsoluteSizeSpan) || (obj instanceof RelativeSizeSpan);
            default:
                return !(obj instanceof CueSpan);
        }
    }

    /**
     * Kind 28 parses a record through ReportJson. Every other kind reads a file object with a
     * filename and Base64 contents into a ReportFile, skipping unknown keys.
     */
    @Override
    public Object parse(JsonReader jsonReader) throws IOException {
        switch (kind) {
            case 28:
                return ReportJson.parseRecord(jsonReader);
            default:
                JsonEncoder encoder = ReportJson.encoder;
                FilePartBuilder filePart = new FilePartBuilder(17);
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    nextName.getClass();
                    if (nextName.equals("filename")) {
                        String nextString = jsonReader.nextString();
                        if (nextString == null) {
                            throw new NullPointerException("Null filename");
                        } else {
                            filePart.filename = nextString;
                        }
                    } else if (nextName.equals("contents")) {
                        byte[] decode = Base64.decode(jsonReader.nextString(), 2);
                        if (decode == null) {
                            throw new NullPointerException("Null contents");
                        } else {
                            filePart.contents = decode;
                        }
                    } else {
                        jsonReader.skipValue();
                    }
                }
                jsonReader.endObject();
                // str starts empty and becomes " filename" when that key never appeared. A
                // ReportFile is built only while str is still empty; otherwise
                // IllegalStateException is thrown with str appended.
                String str = "";
                if (((String) filePart.filename) == null) {
                    str = " filename";
                }
                if (((byte[]) filePart.contents) == null) {
                    str = android.support.v4.media.c_2.q(str, " contents");
                }
                if (str.isEmpty()) {
                    return new ReportFile((String) filePart.filename, (byte[]) filePart.contents);
                }
                throw new IllegalStateException(android.support.v4.media.c_2.q("Missing required properties:", str));
        }
    }

    /**
     * Scores a codec by name. Under kind 10, names beginning OMX.google or c2.android score 1, a
     * specific raw audio decoder scores -1 below SDK 26, and others score 0. Every other kind
     * scores 1 only for OMX.google names, so c2.android.aac.decoder scores 1 under kind 10 but 0
     * otherwise.
     */
    @Override
    public int score(Object obj) {
        int i = 0;
        switch (kind) {
            case 10:
                CodecInfo codecInfo = (CodecInfo) obj;
                Pattern pattern = CodecSupport.namePattern;
                String str = codecInfo.name;
                if (str.startsWith("OMX.google") || str.startsWith("c2.android")) {
                    return 1;
                }
                if (DeviceInfo.sdkInt < 26 && str.equals("OMX.MTK.AUDIO.DECODER.RAW")) {
                    return -1;
                }
                return 0;
            default:
                CodecInfo otherCodecInfo = (CodecInfo) obj;
                Pattern pattern2 = CodecSupport.namePattern;
                if (otherCodecInfo.name.startsWith("OMX.google")) {
                    i = 1;
                }
                return i;
        }
    }

    /**
     * Kind 0 reports video decoder setup and any other kind reports audio. In both cases the
     * current callback runs first, then the legacy one, then the generic decoder callback.
     */
    @Override
    public void invoke(Object obj) {
        switch (kind) {
            case 0:
                PlaybackEventListener listener = (PlaybackEventListener) obj;
                listener.onVideoDecoderInitialized();
                listener.onVideoDecoderInitializedLegacy();
                listener.onDecoderInitialized();
                return;
            default:
                PlaybackEventListener otherListener = (PlaybackEventListener) obj;
                otherListener.onAudioDecoderInitialized();
                otherListener.onAudioDecoderInitializedLegacy();
                otherListener.onDecoderInitialized();
                return;
        }
    }

    /**
     * Returns the registrar's own component list for every kind.
     */
    @Override
    public List process(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }

    /**
     * Releases the resource held by a MediaPeriodHolder; any other argument type throws
     * ClassCastException at the cast.
     */
    @Override
    public void accept(Object obj) {
        ((MediaPeriodHolder) obj).resource.release();
    }

    /**
     * Ignores the URI and map and returns a new single-extractor array on each call.
     */
    @Override
    public StreamExtractor[] createExtractors(Uri uri, Map map) {
        return getExtractors();
    }

    public StreamExtractor[] getExtractors() {
        return new StreamExtractor[]{new DefaultStreamExtractor()};
    }

    @Override
    public void attach(ComponentStore componentStore) {
    }

}
