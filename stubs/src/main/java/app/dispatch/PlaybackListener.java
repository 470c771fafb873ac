// Stand-in: the ExoPlayer AnalyticsListener name (renamed) that app.dispatch calls; nothing runs it.
package app.dispatch;

/**
 * These callbacks take no arguments, while ExoPlayer's AnalyticsListener gives each an EventTime
 * and the event's values.
 */
public interface PlaybackListener {
    void onAudioDecoderReleased();

    void onAudioDisabled();

    void onAudioEnabled();

    void onAudioFormatChanged();

    void onAudioInputFormatChanged();

    void onAudioSessionIdChanged();

    void onDecoderDisabled();

    void onDecoderEnabled();

    void onDecoderInputFormatChanged();

    void onDrmSessionAcquired();

    void onDrmSessionStateChanged();

    void onDroppedFrames();

    void onFrameProcessingOffset();

    void onIsLoadingChanged();

    void onIsPlayingChanged();

    void onLoadingChanged();

    void onPlayWhenReadyChanged();

    void onPlaybackStateChanged();

    void onPlayerStateChanged();

    void onRepeatModeChanged();

    void onShuffleModeChanged();

    void onSkipSilenceChanged();

    void onSuppressionReasonChanged();

    void onVideoDecoderReleased();

    void onVideoDisabled();

    void onVideoEnabled();

    void onVideoFormatChanged();

    void onVideoInputFormatChanged();
}
