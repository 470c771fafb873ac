/*
 * One class implements many single-method callback interfaces, covering ListenerSet events, JSON
 * parsing, payload serialization, task continuations and error listeners, and the final kind field
 * chooses the behavior inside each multi-branch method. The same kind number means different
 * things in different methods. For example, kind 0 notifies load-started in invoke but parses a
 * report object in parse, so each instance must be paired with the one interface it was built for.
 * Methods without a switch, such as nextRequest and then(Task), act alike for every kind.
 * Unmatched kinds fall to each method's default branch.
 */
package app.dispatch;

import android.util.Base64;
import android.util.JsonReader;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.brimelio.english.fragment.ImgVidFragment;
import com.brimelio.english.fragment.MyPostNativeFragment;
import com.brimelio.english.fragment.MyTimelineFragment;
import com.brimelio.english.fragment.NativeProfileFragment;
import com.brimelio.english.fragment.ProfileNative;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.Charset;

import builders.BinaryImageBuilder;
import config.ActivatedConfig;
import config.FetchedConfig;
import crashjson.ObjectParser;
import crashjson.ReportJson;
import http.HttpRequest;
import http.HttpResult;
import http.ResponseHandler;
import http.RetryPolicy;
import jsonenc.JsonEncoder;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;
import messages.StoredMessage;
import network.NetworkResponse;
import proto.ByteArrayWriter;
import proto.SerializableMessage;
import reactive.ResultConsumer;
import reportdata.BatchedReport;
import reporting.ReportCodecs;
import reporting.ReportSession;
import reports.CrashReport;
import serialize.ReportSerializer;
import transform.PayloadTransform;

public final class MultiTypeDispatcher implements ListenerSet.Event, ObjectParser, PayloadTransform, Continuation, SuccessContinuation, ResultConsumer, PermissionRequestErrorListener, RetryPolicy, ResponseHandler {

    /** Selects what each callback of this instance does. */
    public final int kind;

    /**
     * Builds an instance whose kind picks the branch used by whichever interface method is called.
     */
    public MultiTypeDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * Serializes a report object to bytes in one of three formats chosen by kind; an object of the
     * wrong type for the kind throws ClassCastException at the cast.
     */
    @Override
    public Object apply(Object obj) {
        switch (kind) {
            case 6:
                // Kind 6 writes the crash report as JSON text into a StringWriter, then returns
                // that text as UTF-8 bytes.
                CrashReport report = (CrashReport) obj;
                // This getClass call and those below act as null checks: each throws
                // NullPointerException when its reference is null.
                ReportSerializer.DEFAULT.getClass();
                JsonEncoder encoder = ReportJson.encoder;
                encoder.getClass();
                StringWriter stringWriter = new StringWriter();
                try {
                    encoder.encode(report, stringWriter);
                } catch (IOException e) {
                }
                return stringWriter.toString().getBytes(Charset.forName("UTF-8"));
            case 8:
                // Kind 8 streams the batch through ReportCodecs.encoder into a growable byte
                // stream and returns the collected bytes.
                BatchedReport batch = (BatchedReport) obj;
                batch.getClass();
                NetworkResponse networkResponse = ReportCodecs.encoder;
                networkResponse.getClass();
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                try {
                    networkResponse.writeTo(batch, byteArrayOutputStream);
                } catch (IOException e) {
                }
                return byteArrayOutputStream.toByteArray();
            // Every other kind expects a StoredMessage. Its serialized size is computed first so
            // the message is written into an array of exactly that length.
            default:
                SerializableMessage message = (StoredMessage) obj;
                message.getClass();
                try {
                    int size = message.serializedSize(null);
                    byte[] buffer = new byte[size];
                    ByteArrayWriter writer = new ByteArrayWriter(buffer, size);
                    message.writeTo(writer);
                    // The buffer is returned only when limit minus position is zero. For example,
                    // limit 12 with position 10 leaves 2 and throws IllegalStateException.
                    if (writer.limit - writer.position == 0) {
                        return buffer;
                    }
                    throw new IllegalStateException("Did not write as much data as expected.");
                } catch (IOException e) {
                    throw new RuntimeException(new StringBuilder("Serializing ").append(StoredMessage.class.getName()).append(" to a ").append("byte array").append(" threw an IOException (should never happen).").toString(), e);
                }
        }
    }

    /**
     * Parses one JSON value into a report model. Kinds 0 and 1 delegate to ReportJson.parseObject,
     * and kind 4 and every kind outside 0 to 4 delegate to ReportJson.parseFrame.
     */
    @Override
    public Object parse(JsonReader jsonReader) throws IOException {
        switch (kind) {
            case 0:
                return ReportJson.parseObject(jsonReader);
            case 1:
                return ReportJson.parseObject(jsonReader);
            case 2:
                // Kind 2 reads an object with frames, name and importance keys into a
                // NetworkResponse builder; any other key is skipped.
                NetworkResponse networkResponse = new NetworkResponse(9);
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    nextName.getClass();
                    char c = '\uffff';
                    switch (nextName.hashCode()) {
                        case -1266514778:
                            if (nextName.equals("frames")) {
                                c = 0;
                                break;
                            }
                            break;
                        case 3373707:
                            if (nextName.equals("name")) {
                                c = 1;
                                break;
                            }
                            break;
                        case 2125650548:
                            if (nextName.equals("importance")) {
                                c = 2;
                                break;
                            }
                            break;
                    }
                    switch (c) {
                        case 0:
                            // Each element of the frames array is parsed by a new instance with
                            // kind 4, which reads it through ReportJson.parseFrame.
                            networkResponse.frames = ReportJson.parseArray(jsonReader, new MultiTypeDispatcher(4));
                            break;
                        case 1:
                            String nextString = jsonReader.nextString();
                            if (nextString == null) {
                                throw new NullPointerException("Null name");
                            } else {
                                networkResponse.name = nextString;
                                break;
                            }
                        case 2:
                            networkResponse.importance = jsonReader.nextInt();
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                // build runs only after endObject, so the whole JSON object is consumed before the
                // model is assembled.
                return networkResponse.build();
            case 3:
                // Kind 3 reads a binary image record from the name, size, uuid and baseAddress
                // keys; unknown keys are skipped.
                BinaryImageBuilder imageBuilder = new BinaryImageBuilder(13);
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    nextName.getClass();
                    switch (nextName) {
                        case "name":
                            String nextString = jsonReader.nextString();
                            if (nextString == null) {
                                throw new NullPointerException("Null name");
                            }
                            imageBuilder.name = nextString;
                            break;
                        case "size":
                            imageBuilder.size = jsonReader.nextLong();
                            break;
                        case "uuid":
                            // The uuid arrives Base64-encoded, and its decoded bytes are turned
                            // back into a string using CrashReport.UTF_8.
                            byte[] decoded = Base64.decode(jsonReader.nextString(), 2);
                            imageBuilder.uuid = new String(decoded, CrashReport.UTF_8);
                            break;
                        case "baseAddress":
                            imageBuilder.baseAddress = jsonReader.nextLong();
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                return imageBuilder.build();
            case 4:
                return ReportJson.parseFrame(jsonReader);
            default:
                return ReportJson.parseFrame(jsonReader);
        }
    }

    /**
     * Notifies a PlaybackEventListener of a load event: kind 0 means started, kind 1 completed,
     * and every other kind canceled.
     */
    @Override
    public void invoke(Object obj) {
        switch (kind) {
            case 0:
                ((PlaybackEventListener) obj).onLoadStarted();
                return;
            case 1:
                ((PlaybackEventListener) obj).onLoadCompleted();
                return;
            default:
                ((PlaybackEventListener) obj).onLoadCanceled();
                return;
        }
    }

    /**
     * Ignores the task and returns the boxed integer 403 for every kind.
     */
    @Override
    public Object then(Task task) {
        Object current = ReportSession.current;
        return 403;
    }

    /**
     * Takes load-event arguments alongside kind; the kind field alone selects the callback in
     * invoke.
     */
    public MultiTypeDispatcher(PlaybackEventCollector collector, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int kind) {
        this.kind = kind;
    }

    /**
     * Continuation step on fetched or activated config. Kind 10 casts to FetchedConfig and any
     * other kind casts to ActivatedConfig; both return an already completed task with a null
     * result.
     */
    @Override
    public Task then(Object obj) {
        switch (kind) {
            case 10:
                FetchedConfig fetchedConfig = (FetchedConfig) obj;
                return Tasks.forResult(null);
            default:
                ActivatedConfig activatedConfig = (ActivatedConfig) obj;
                return Tasks.forResult(null);
        }
    }

    /**
     * Returns null for every HTTP result and every kind.
     */
    @Override
    public HttpRequest nextRequest(HttpResult httpResult) {
        return null;
    }

    /**
     * Routes a timeline loading Throwable to a fragment's static error handler: kinds 12 and 13 go
     * to their own fragments, and every other kind goes to MyTimelineFragment.onTimelineLoadError.
     */
    @Override
    public void accept(Object obj) {
        switch (kind) {
            case 12:
                ImgVidFragment.onTimelineError((Throwable) obj);
                return;
            case 13:
                MyPostNativeFragment.onTimelineError((Throwable) obj);
                return;
            default:
                MyTimelineFragment.onTimelineLoadError((Throwable) obj);
                return;
        }
    }

    /**
     * Routes a Dexter permission request error to a static showPermissionError: kind 15 to
     * MyTimelineFragment, kind 16 to NativeProfileFragment, and any other kind to ProfileNative.
     */
    @Override
    public void onError(DexterError dexterError) {
        switch (kind) {
            case 15:
                MyTimelineFragment.showPermissionError(dexterError);
                return;
            case 16:
                NativeProfileFragment.showPermissionError(dexterError);
                return;
            default:
                ProfileNative.showPermissionError(dexterError);
                return;
        }
    }

}
