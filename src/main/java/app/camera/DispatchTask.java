/*
 * Packs one of eighteen unrelated jobs into a Runnable: kind picks the job, and target, arg and
 * extra carry its inputs, cast to the types that job needs. Kinds 0 to 16 each do a short handoff,
 * such as registering a capture callback, releasing a session, starting an emoji font load,
 * filling a list presenter, finishing a login, updating a media period queue, forwarding audio,
 * video, DRM or load events, completing an intent task, or sending a metric record. Every other
 * kind builds a preview and a still capture from config builders and hooks a layout listener to
 * the viewfinder. Any throwable leaving a case is rethrown unchanged through sneakyThrow.
 */
package app.camera;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.Rational;
import android.util.Size;

import androidx.appcompat.widget.n4_2;
import androidx.camera.view.PreviewView;

import analytics.MediaPeriodQueue;
import audio.AudioEventDispatcher;
import audiolistener.AudioRendererListener;
import cameracore.BoundCamera;
import cameracore.LensSelector;
import cameracore.PreviewSurfaceProvider;
import cameracore.PreviewSurfaceRequest;
import cameracore.PreviewUseCase;
import cameracore.StillCapture;
import cameraimpl.CaptureCallback;
import cameraimpl.ConfigBundle;
import cameraimpl.ConfigOption;
import cameraimpl.InputConfig;
import cameraimpl.MutableConfig;
import cameraimpl.MutableConfigBundle;
import cameraimpl.OutputConfig;
import cameraimpl.PreviewConfig;
import cameraimpl.StillCaptureConfig;
import cameraio.IoConfig;
import capture.StillCaptureBuilder;
import checks.Conditions;
import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.perf.session.SessionManager;
import concurrency.ObservableFuture;
import configs.ConfigContainer;
import decoder.ReuseEvaluation;
import emoji.EmojiConfigFactory;
import emoji.LoaderCallback;
import events.DirectExecutors;
import events.DrmEventDispatcher;
import events.DrmEventListener;
import executors.IoExecutor;
import executors.MainExecutor;
import gallery.CameraFragment;
import gallery.PreviewLayoutListener;
import holders.PresenterHolder;
import login.LoginRequest;
import login.NativeLoginHandler;
import login.TokenLoginHandler;
import media.LoadInfo;
import media.MediaPeriodKey;
import media.SourceEventDispatcher;
import media.SourceEventListener;
import messaging.IntentHandlingService;
import metrics.AppProcessState;
import metrics.GaugeData;
import metrics.MetricBuilder;
import metrics.MetricRecord;
import metrics.NetworkRequestData;
import metrics.TraceData;
import nullcheck.NullChecks;
import perf.PerfSessionInfo;
import playback.PlaybackAnalytics;
import player.MediaPlayerHandle;
import player.PlayerListenerHolder;
import player.TimelinePeriod;
import player.TrackFormat;
import presenters.ListPresenter;
import results.ListResultHandler;
import sdk.RequestError;
import sdk.SdkException;
import sdk.ServiceException;
import tasks.SwitchRunnable;
import transport.MetricTransport;
import video.VideoEventDispatcher;
import video.VideoRendererListener;
import views.PreviewBuilder;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Runnable whose work is chosen by {@code kind}; each case unpacks the three captured values.
 */
public final class DispatchTask implements Runnable {
    /**
     * Selects the case in run(); 0 to 16 pick a handoff, and any other value, negative included,
     * runs the camera setup in the default branch.
     */
    public final int kind;
    /**
     * Receiver for the chosen case; each case casts it, so a value of the wrong type fails with
     * ClassCastException only when run() executes.
     */
    public final Object target;
    /**
     * Together with extra, the inputs of the case; null passes the casts, and only kinds 4, 5 and
     * the default branch reject it through NullChecks.checkParameter.
     */
    public final Object arg;
    public final Object extra;

    @Override
    public final void run() {
        // The catch rethrows any throwable as it is, which lets checked exceptions, such as those
        // from Future.get in the default branch, leave run(), which cannot declare them.
        try {
            switch (kind) {
                case 0:
                    {
                        // The callback goes into the set and is mapped to its executor;
                        // registering the same callback again keeps one set entry, while Map.put
                        // replaces the value, so the later executor wins.
                        AnimatedPanel control = (AnimatedPanel) target;
                        Executor executor = (Executor) arg;
                        CaptureCallback callback = (CaptureCallback) extra;
                        CaptureCallbackSet callbackSet = control.captureCallbackSet;
                        ((Set) callbackSet.callbacks).add(callback);
                        ((Map) callbackSet.callbackExecutors).put(callback, executor);
                        return;
                    }
                case 1:
                    {
                        // The session leaves releasingSessions before its release starts;
                        // onReleased is attached to the future returned by releaseSession, using
                        // the executor from DirectExecutors.direct().
                        CameraImpl camera = (CameraImpl) target;
                        CaptureSessionImpl session = (CaptureSessionImpl) arg;
                        Runnable onReleased = (Runnable) extra;
                        camera.releasingSessions.remove(session);
                        camera.releaseSession(session).addListener(onReleased, DirectExecutors.direct());
                        return;
                    }
                case 2:
                    {
                        androidx.emoji2.text.o_2 loader = (androidx.emoji2.text.o_2) target;
                        LoaderCallback callback = (LoaderCallback) arg;
                        ThreadPoolExecutor executor = (ThreadPoolExecutor) extra;
                        // Any throwable here, including the RuntimeException for a null config, is
                        // reported to callback.onFailed and the executor is shut down, so the pool
                        // accepts no further tasks.
                        try {
                            androidx.emoji2.text.h_2 config = EmojiConfigFactory.create(loader.b);
                            if (config == null) {
                                throw new RuntimeException("EmojiCompat font provider not available on this device.");
                            }
                            androidx.emoji2.text.s_2 fontLoader = (androidx.emoji2.text.s_2) config.a;
                            // The executor is stored while holding the lock on fontLoader.d,
                            // before the load call below starts.
                            synchronized (fontLoader.d) {
                                fontLoader.m = executor;
                            }
                            // The wrapper handed to the load call is built from the same callback
                            // and executor used for failure handling above.
                            config.a.a(new androidx.emoji2.text.n_2(callback, executor));
                        } catch (Throwable error) {
                            callback.onFailed(error);
                            executor.shutdown();
                        }
                        return;
                    }
                case 3:
                    {
                        ListResultHandler handler = (ListResultHandler) target;
                        List firstList = (List) arg;
                        List secondList = (List) extra;
                        ((ListPresenter) ((PresenterHolder) handler.holder).presenter).setItems(firstList, secondList);
                        // Emptiness comes from secondList when it is non-null, otherwise from
                        // firstList; for example, first = [x] with second = [] shows the empty
                        // state, while first = [x] with second = null shows content.
                        if (secondList != null ? secondList.isEmpty() : firstList.isEmpty()) {
                            ((ListPresenter) ((PresenterHolder) handler.holder).presenter).showEmptyState();
                        } else {
                            ((ListPresenter) ((PresenterHolder) handler.holder).presenter).showContent(false);
                        }
                        return;
                    }
                case 4:
                    {
                        TokenLoginHandler handler = (TokenLoginHandler) target;
                        LoginRequest request = (LoginRequest) arg;
                        Bundle values = (Bundle) extra;
                        // The null checks run before any work, so a null input fails here rather
                        // than inside prepareResult.
                        NullChecks.checkParameter(handler, "this$0");
                        NullChecks.checkParameter(request, "$request");
                        NullChecks.checkParameter(values, "$values");
                        try {
                            // On success completeLogin gets the values and a null error; an
                            // SdkException gives it a null bundle and the exception instead. Other
                            // exceptions are not caught here and leave run() through the outer
                            // rethrow.
                            handler.prepareResult(values, request);
                            handler.completeLogin(request, values, null);
                        } catch (SdkException error) {
                            handler.completeLogin(request, null, error);
                        }
                        return;
                    }
                case 5:
                    {
                        NativeLoginHandler handler = (NativeLoginHandler) target;
                        LoginRequest request = (LoginRequest) arg;
                        Bundle extras = (Bundle) extra;
                        NullChecks.checkParameter(handler, "this$0");
                        NullChecks.checkParameter(request, "$request");
                        NullChecks.checkParameter(extras, "$extras");
                        try {
                            handler.prepareResult(extras, request);
                            handler.handleSuccess(extras, request);
                        } catch (ServiceException serviceError) {
                            RequestError requestError = serviceError.getRequestError();
                            handler.handleError(request, requestError.errorType, requestError.getErrorMessage(),
                                    String.valueOf(requestError.errorCode));
                        } catch (SdkException error) {
                            handler.handleError(request, null, error.getMessage(), null);
                        }
                        return;
                    }
                case 6:
                    {
                        PlayerListenerHolder holder = (PlayerListenerHolder) target;
                        com.google.common.collect.f0_2 builder = (com.google.common.collect.i0_2) arg;
                        MediaPeriodKey readingPeriod = (MediaPeriodKey) extra;
                        PlaybackAnalytics analytics = holder.analytics;
                        // builder.c is set before the contents are read into the queue, and that
                        // queue then replaces periodQueue.queue.
                        builder.c = true;
                        Object[] contents = builder.a;
                        com.google.common.collect.j1_2 queue = com.google.common.collect.m0_2.i(builder.b, contents);
                        MediaPeriodQueue periodQueue = analytics.periodQueue;
                        MediaPlayerHandle player = analytics.player;
                        periodQueue.queue = com.google.common.collect.m0_2.j(queue);
                        // Playing and reading periods change only for a non-empty queue; an empty
                        // queue leaves both as they were.
                        if (!queue.isEmpty()) {
                            periodQueue.playingPeriod = (MediaPeriodKey) queue.get(0);
                            periodQueue.readingPeriod = readingPeriod;
                        }
                        // The current player period is computed only when none is stored, from the
                        // player, the new queue, the playing period and period; a stored value is
                        // kept.
                        if ((MediaPeriodKey) periodQueue.currentPlayerPeriod == null) {
                            periodQueue.currentPlayerPeriod = MediaPeriodQueue.findCurrentPlayerPeriod(player,
                                    (com.google.common.collect.m0_2) periodQueue.queue,
                                    (MediaPeriodKey) periodQueue.playingPeriod, (TimelinePeriod) periodQueue.period);
                        }
                        // Timelines are refreshed last, after the queue and periods above are in
                        // place.
                        periodQueue.updateTimelines(player.getCurrentTimeline());
                        return;
                    }
                case 7:
                    {
                        AudioEventDispatcher dispatcher = (AudioEventDispatcher) target;
                        TrackFormat format = (TrackFormat) arg;
                        ReuseEvaluation evaluation = (ReuseEvaluation) extra;
                        AudioRendererListener listener = (AudioRendererListener) dispatcher.listener;
                        // The legacy callback fires first, then onFormatChanged with the format
                        // and reuse evaluation, both on the dispatcher's listener.
                        listener.onLegacyFormatChanged();
                        ((AudioRendererListener) dispatcher.listener).onFormatChanged(format, evaluation);
                        return;
                    }
                case 8:
                    {
                        DrmEventDispatcher dispatcher = (DrmEventDispatcher) target;
                        DrmEventListener listener = (DrmEventListener) arg;
                        Exception error = (Exception) extra;
                        // The listener comes from arg, while the window index and period key
                        // passed with the error come from the dispatcher.
                        listener.onDrmError(dispatcher.windowIndex, dispatcher.mediaPeriodKey, error);
                        return;
                    }
                case 9:
                    {
                        SourceEventDispatcher dispatcher = (SourceEventDispatcher) target;
                        SourceEventListener listener = (SourceEventListener) arg;
                        LoadInfo loadInfo = (LoadInfo) extra;
                        // As in kind 8, the listener is taken from arg and the window index and
                        // period key from the dispatcher.
                        listener.onLoadData(dispatcher.windowIndex, (MediaPeriodKey) dispatcher.mediaPeriodKey, loadInfo);
                        return;
                    }
                case 10:
                    {
                        VideoEventDispatcher dispatcher = (VideoEventDispatcher) target;
                        TrackFormat format = (TrackFormat) arg;
                        ReuseEvaluation evaluation = (ReuseEvaluation) extra;
                        VideoRendererListener listener = dispatcher.listener;
                        // Same order as kind 7: the legacy callback first, then onFormatChanged
                        // with the format and reuse evaluation.
                        listener.onLegacyFormatChanged();
                        dispatcher.listener.onFormatChanged(format, evaluation);
                        return;
                    }
                case 11:
                    {
                        IntentHandlingService service = (IntentHandlingService) target;
                        Intent intent = (Intent) arg;
                        TaskCompletionSource completion = (TaskCompletionSource) extra;
                        // The finally completes the task with null even when handleIntent throws;
                        // that throwable then still leaves run() through the outer rethrow.
                        try {
                            service.handleIntent(intent);
                        } finally {
                            completion.setResult(null);
                        }
                        return;
                    }
                case 12:
                    SessionManager.c((SessionManager) target, (Context) arg, (PerfSessionInfo) extra);
                    return;
                case 13:
                    {
                        MetricTransport transport = (MetricTransport) target;
                        TraceData trace = (TraceData) arg;
                        AppProcessState state = (AppProcessState) extra;
                        // Kinds 13 to 15 differ only in the payload put into the record:
                        // copyOnWrite is called before the static setter writes into
                        // builder.instance, and the filled builder is sent together with the
                        // process state.
                        MetricBuilder builder = MetricRecord.newBuilder();
                        builder.copyOnWrite();
                        MetricRecord.setTraceData((MetricRecord) builder.instance, trace);
                        transport.dispatchMetric(builder, state);
                        return;
                    }
                case 14:
                    {
                        MetricTransport transport = (MetricTransport) target;
                        NetworkRequestData request = (NetworkRequestData) arg;
                        AppProcessState state = (AppProcessState) extra;
                        MetricBuilder builder = MetricRecord.newBuilder();
                        builder.copyOnWrite();
                        MetricRecord.setNetworkRequestData((MetricRecord) builder.instance, request);
                        transport.dispatchMetric(builder, state);
                        return;
                    }
                case 15:
                    {
                        MetricTransport transport = (MetricTransport) target;
                        GaugeData gauge = (GaugeData) arg;
                        AppProcessState state = (AppProcessState) extra;
                        MetricBuilder builder = MetricRecord.newBuilder();
                        builder.copyOnWrite();
                        MetricRecord.setGaugeData((MetricRecord) builder.instance, gauge);
                        transport.dispatchMetric(builder, state);
                        return;
                    }
                case 16:
                    {
                        // The key and container are forwarded unchanged; this case adds no checks
                        // or threading of its own.
                        BiConsumer listener = (BiConsumer) target;
                        String key = (String) arg;
                        ConfigContainer container = (ConfigContainer) extra;
                        listener.accept(key, container);
                        return;
                    }
                default:
                    {
                        // Reached for any kind outside 0 to 16. Future.get blocks until the
                        // provider future completes, and its checked exceptions leave run()
                        // through sneakyThrow.
                        Future cameraProviderFuture = (ObservableFuture) target;
                        CameraFragment fragment = (CameraFragment) arg;
                        LensSelector cameraSelector = (LensSelector) extra;
                        NullChecks.checkParameter(cameraProviderFuture, "$cameraProviderFuture");
                        NullChecks.checkParameter(fragment, "this$0");
                        NullChecks.checkParameter(cameraSelector, "$cameraSelector");
                        // The result must be non-null; it becomes the provider used for the calls
                        // inside the try near the end of this branch.
                        Object providerResult = cameraProviderFuture.get();
                        NullChecks.checkExpression(providerResult, "cameraProviderFuture.get()");
                        androidx.camera.lifecycle.c_2 cameraProvider = (androidx.camera.lifecycle.c_2) providerResult;

                        // Preview use case
                        PreviewBuilder previewBuilder = new PreviewBuilder(8);
                        ConfigBundle previewOptions = (MutableConfigBundle) previewBuilder.mutableConfig;
                        ConfigOption aspectRatioOption = OutputConfig.TARGET_ASPECT_RATIO;
                        Object aspectRatio = null;
                        try {
                            // An IllegalArgumentException from retrieve leaves the value null; the
                            // resolution is checked only when an aspect ratio is present, so
                            // setting both throws, while either one alone passes.
                            aspectRatio = previewOptions.retrieve(aspectRatioOption);
                        } catch (IllegalArgumentException ignored) {}
                        if (aspectRatio != null) {
                            ConfigBundle previewOptionsAgain = (MutableConfigBundle) previewBuilder.mutableConfig;
                            ConfigOption resolutionOption = OutputConfig.TARGET_RESOLUTION;
                            Object resolution = null;
                            try {
                                resolution = previewOptionsAgain.retrieve(resolutionOption);
                            } catch (IllegalArgumentException ignored) {}
                            if (resolution != null) {
                                throw new IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.");
                            }
                        }
                        PreviewUseCase preview = new PreviewUseCase(previewBuilder.buildConfig());
                        n4_2 binding = fragment.binding;
                        // throw null runs only if throwUninitialized returns, and raises
                        // NullPointerException; this spot is outside the inner try, so the error
                        // is rethrown, not logged.
                        if (binding == null) {
                            NullChecks.throwUninitialized("b");
                            throw null;
                        }
                        PreviewSurfaceProvider surfaceProvider = ((PreviewView) binding.s).getSurfaceProvider();
                        MainExecutor defaultExecutor = PreviewUseCase.DEFAULT_SURFACE_EXECUTOR;
                        com.bumptech.glide.g_2.c();
                        // A null provider puts the preview in state 2; a non-null one stores the
                        // provider and the default executor and sets state 1, and both notify
                        // before any pending work is handled.
                        if (surfaceProvider == null) {
                            preview.surfaceProvider = null;
                            preview.state = 2;
                            preview.notifyState();
                        } else {
                            preview.surfaceProvider = surfaceProvider;
                            preview.surfaceProviderExecutor = defaultExecutor;
                            preview.state = 1;
                            preview.notifyState();
                            // A pending surface request is posted to the provider on its executor;
                            // the reset notice and the clearing of the flag happen only when
                            // something was posted, so a null provider or null request keeps the
                            // request pending.
                            if (preview.hasPendingSurfaceRequest) {
                                PreviewSurfaceRequest pendingRequest = preview.pendingSurfaceRequest;
                                PreviewSurfaceProvider provider = preview.surfaceProvider;
                                int delivered;
                                if (provider != null && pendingRequest != null) {
                                    preview.surfaceProviderExecutor.execute(new SwitchRunnable(16, provider, pendingRequest));
                                    delivered = 1;
                                } else {
                                    delivered = 0;
                                }
                                if (delivered != 0) {
                                    preview.notifyReset();
                                    preview.hasPendingSurfaceRequest = false;
                                }
                            } else if (preview.attachedResolution != null) {
                                // With no pending request but an attached resolution, the pipeline
                                // is rebuilt for the current camera id and config, and the session
                                // config is updated.
                                preview.sessionConfig = preview.createPipeline(preview.getCameraId(),
                                        (PreviewConfig) preview.currentConfig, preview.attachedResolution).build();
                                preview.updateSessionConfig();
                            }
                        }

                        // Still capture use case
                        StillCaptureBuilder captureBuilder = new StillCaptureBuilder(1);
                        // Same check as for the preview: a target aspect ratio and a target
                        // resolution may not both be set on the still capture builder.
                        MutableConfig aspectConfig = captureBuilder.getMutableConfig();
                        ConfigOption captureAspectOption = OutputConfig.TARGET_ASPECT_RATIO;
                        ConfigBundle aspectBundle = (ConfigBundle) aspectConfig;
                        Object captureAspect = null;
                        try {
                            captureAspect = aspectBundle.retrieve(captureAspectOption);
                        } catch (IllegalArgumentException ignored) {}
                        if (captureAspect != null) {
                            MutableConfig resolutionConfig = captureBuilder.getMutableConfig();
                            ConfigOption captureResolutionOption = OutputConfig.TARGET_RESOLUTION;
                            ConfigBundle resolutionBundle = (ConfigBundle) resolutionConfig;
                            Object captureResolution = null;
                            try {
                                captureResolution = resolutionBundle.retrieve(captureResolutionOption);
                            } catch (IllegalArgumentException ignored) {}
                            if (captureResolution != null) {
                                throw new IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.");
                            }
                        }
                        MutableConfig formatConfig = captureBuilder.getMutableConfig();
                        ConfigOption bufferFormatOption = StillCaptureConfig.BUFFER_FORMAT;
                        ConfigBundle formatBundle = (ConfigBundle) formatConfig;
                        Object bufferFormatValue = null;
                        try {
                            bufferFormatValue = formatBundle.retrieve(bufferFormatOption);
                        } catch (IllegalArgumentException ignored) {}
                        // An explicit buffer format is copied into INPUT_FORMAT; without one, a
                        // capture processor gives 35 and no processor gives 256, so a builder with
                        // neither set gets INPUT_FORMAT 256.
                        Integer bufferFormat = (Integer) bufferFormatValue;
                        if (bufferFormat != null) {
                            MutableConfig processorConfig = captureBuilder.getMutableConfig();
                            ConfigOption processorOption = StillCaptureConfig.CAPTURE_PROCESSOR;
                            ConfigBundle processorBundle = (ConfigBundle) processorConfig;
                            Object processor = null;
                            try {
                                processor = processorBundle.retrieve(processorOption);
                            } catch (IllegalArgumentException ignored) {}
                            // A buffer format and a capture processor together fail this check
                            // before INPUT_FORMAT is written.
                            Conditions.checkArgument(processor == null, "Cannot set buffer format with CaptureProcessor defined.");
                            MutableConfig inputConfig = captureBuilder.getMutableConfig();
                            ConfigOption inputFormatOption = InputConfig.INPUT_FORMAT;
                            ((MutableConfigBundle) inputConfig).insert(inputFormatOption, bufferFormat);
                        } else {
                            MutableConfig processorConfig = captureBuilder.getMutableConfig();
                            ConfigOption processorOption = StillCaptureConfig.CAPTURE_PROCESSOR;
                            ConfigBundle processorBundle = (ConfigBundle) processorConfig;
                            Object processor = null;
                            try {
                                processor = processorBundle.retrieve(processorOption);
                            } catch (IllegalArgumentException ignored) {}
                            if (processor != null) {
                                MutableConfig inputConfig = captureBuilder.getMutableConfig();
                                ConfigOption inputFormatOption = InputConfig.INPUT_FORMAT;
                                Integer inputFormat = 35;
                                ((MutableConfigBundle) inputConfig).insert(inputFormatOption, inputFormat);
                            } else {
                                MutableConfig inputConfig = captureBuilder.getMutableConfig();
                                ConfigOption inputFormatOption = InputConfig.INPUT_FORMAT;
                                Integer inputFormat = 256;
                                ((MutableConfigBundle) inputConfig).insert(inputFormatOption, inputFormat);
                            }
                        }
                        // The capture is built before the checks below, which read the builder's
                        // config again; of those steps only the crop ratio changes imageCapture.
                        StillCapture imageCapture = new StillCapture(new StillCaptureConfig(ConfigBundle.copyOf(captureBuilder.mutableConfig)));
                        MutableConfig sizeConfig = captureBuilder.getMutableConfig();
                        ConfigOption targetResolutionOption = OutputConfig.TARGET_RESOLUTION;
                        ConfigBundle sizeBundle = (ConfigBundle) sizeConfig;
                        Object targetResolution = null;
                        try {
                            targetResolution = sizeBundle.retrieve(targetResolutionOption);
                        } catch (IllegalArgumentException ignored) {}
                        Size size = (Size) targetResolution;
                        // The crop ratio follows the target resolution when one is set, e.g.
                        // 1920x1080 gives Rational(1920, 1080); without one cropAspectRatio is
                        // left as the constructor set it.
                        if (size != null) {
                            imageCapture.cropAspectRatio = new Rational(size.getWidth(), size.getHeight());
                        }
                        MutableConfig outstandingConfig = captureBuilder.getMutableConfig();
                        ConfigOption maxImagesOption = StillCaptureConfig.MAX_OUTSTANDING_IMAGES;
                        // 2 is used when the option is absent; a configured value below 1, such as
                        // 0, fails the check.
                        Object maxImages = 2;
                        ConfigBundle outstandingBundle = (ConfigBundle) outstandingConfig;
                        try {
                            maxImages = outstandingBundle.retrieve(maxImagesOption);
                        } catch (IllegalArgumentException ignored) {}
                        Conditions.checkArgument(((Integer) maxImages).intValue() >= 1, "Maximum outstanding image count must be at least 1");
                        MutableConfig ioConfig = captureBuilder.getMutableConfig();
                        ConfigOption ioExecutorOption = IoConfig.IO_EXECUTOR;
                        Object ioExecutor;
                        // The shared IoExecutor is created lazily, with a second null check under
                        // the class lock; a configured IO_EXECUTOR option, if present, replaces it
                        // before the null check.
                        if (IoExecutor.instance != null) {
                            ioExecutor = IoExecutor.instance;
                        } else {
                            synchronized (IoExecutor.class) {
                                if (IoExecutor.instance == null) {
                                    IoExecutor.instance = new IoExecutor();
                                }
                            }
                            ioExecutor = IoExecutor.instance;
                        }
                        ConfigBundle ioBundle = (ConfigBundle) ioConfig;
                        try {
                            ioExecutor = ioBundle.retrieve(ioExecutorOption);
                        } catch (IllegalArgumentException ignored) {}
                        Conditions.checkNotNull((Executor) ioExecutor, "The IO executor can't be null");
                        MutableConfig flashConfig = captureBuilder.getMutableConfig();
                        ConfigOption flashModeOption = StillCaptureConfig.FLASH_MODE;
                        // Flash mode is checked only when the option is present; any value other
                        // than 0, 1 or 2, e.g. 3, throws IllegalArgumentException with the value
                        // in the message.
                        if (((ConfigBundle) flashConfig).contains(flashModeOption)) {
                            int flashMode = (Integer) ((ConfigBundle) captureBuilder.getMutableConfig()).retrieve(flashModeOption);
                            if (flashMode != 0 && flashMode != 1 && flashMode != 2) {
                                throw new IllegalArgumentException(android.support.v4.media.c_2.n("The flash mode is not allowed to set: ",
                                        flashMode));
                            }
                        }
                        // Assigned only after every check above has passed, so a failed check
                        // leaves the fragment's earlier imageCapture in place.
                        fragment.imageCapture = imageCapture;
                        // Any exception while binding or attaching the layout listener is
                        // logged. The case then returns normally, with no preview shown.
                        try {
                            cameraProvider.b();
                            // The camera returned here is handed to the PreviewLayoutListener
                            // below, together with the viewfinder and the fragment.
                            BoundCamera camera = cameraProvider.a(fragment.requireActivity(), cameraSelector, preview, fragment.imageCapture);
                            // The binding is read again here; if the null handling raises an
                            // Exception, it is caught and logged rather than rethrown.
                            n4_2 currentBinding = fragment.binding;
                            if (currentBinding == null) {
                                NullChecks.throwUninitialized("b");
                                throw null;
                            }
                            PreviewView viewFinder = (PreviewView) currentBinding.s;
                            NullChecks.checkExpression(viewFinder, "b.cViewFinder");
                            viewFinder.getViewTreeObserver().addOnGlobalLayoutListener(new PreviewLayoutListener(viewFinder, fragment, camera));
                        } catch (Exception bindError) {
                            Log.e("DispatchTask", "Use case binding failed", bindError);
                        }
                        return;
                    }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally; the throw keyword only satisfies the compiler's
            // flow rules.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * kind and the three values are stored as given; type mismatches surface only when run() casts
     * them.
     */
    public DispatchTask(int kind, Object target, Object arg, Object extra) {
        super();
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.extra = extra;
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
