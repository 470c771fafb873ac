// Stand-in: the ExoPlayer AnalyticsListener name (renamed, second copy) that app.dispatch calls; nothing runs it.
package app.dispatch;

/**
 * These callbacks take no arguments, while ExoPlayer's AnalyticsListener passes each an EventTime
 * and the event's details.
 */
public interface PlaybackEventListener {
    void onAudioCodecError();

    void onAudioDecoderInitialized();

    void onAudioDecoderInitializedLegacy();

    void onAudioSinkError();

    void onAudioUnderrun();

    void onBandwidthEstimate();

    void onDecoderInitialized();

    void onDrmKeysLoaded();

    void onDrmKeysRemoved();

    void onDrmKeysRestored();

    void onDrmSessionManagerError();

    void onDrmSessionReleased();

    void onLoadCanceled();

    void onLoadCompleted();

    void onLoadError();

    void onLoadStarted();

    void onPlayerReleased();

    void onPositionDiscontinuity();

    void onPositionDiscontinuityLegacy();

    void onSeekProcessed();

    void onSeekStarted();

    void onVideoCodecError();

    void onVideoDecoderInitialized();

    void onVideoDecoderInitializedLegacy();
}
