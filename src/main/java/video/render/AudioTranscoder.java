/*
 * Prepares an audio transcoding step that pairs two codecs with a sink. It reads the sample rate
 * and channel count of both formats, accepts only mono or stereo on each side, and picks a channel
 * mode from the two channel counts. The queues start empty, both time markers start at
 * Long.MIN_VALUE, and the sample buffers stay null because the constructor never assigns them.
 */
package video.render;

import android.media.MediaCodec;
import android.media.MediaFormat;

import app.transform.Reader;

import audio.ChannelMode;

import billing.Logger;

import encoder.EncoderConfig;

import java.nio.ShortBuffer;
import java.util.ArrayDeque;

import resample.ResampleConfig;

public final class AudioTranscoder {

    public static final Logger LOG = new Logger(AudioTranscoder.class.getSimpleName());

    public final MediaCodec encoder;

    public final MediaCodec decoder;

    public final Reader sink;

    /**
     * Created empty here; nothing in this constructor enqueues into it.
     */
    public final ArrayDeque pendingInput;

    public final ArrayDeque pendingOutput;

    public final int outSampleRate;

    public final int inSampleRate;

    public final int inChannels;

    public final EncoderConfig encoderConfig;

    public final ResampleConfig resampleConfig;

    public final ChannelMode channelMode;

    public ShortBuffer inBuffer;

    public ShortBuffer outBuffer;

    /**
     * Starts at Long.MIN_VALUE, which is below any real microsecond timestamp.
     */
    public long lastInputTimeUs;

    public long lastOutputTimeUs;

    public AudioTranscoder(MediaCodec encoder, MediaFormat inFormat, MediaCodec decoder, MediaFormat outFormat, Reader sink, EncoderConfig encoderConfig, ResampleConfig resampleConfig) {
        this.pendingInput = new ArrayDeque();
        this.pendingOutput = new ArrayDeque();
        this.lastInputTimeUs = Long.MIN_VALUE;
        this.lastOutputTimeUs = Long.MIN_VALUE;
        this.encoder = encoder;
        this.decoder = decoder;
        this.sink = sink;
        // "sample-rate" and "channel-count" are the standard MediaFormat key strings for these
        // values.
        this.outSampleRate = outFormat.getInteger("sample-rate");
        this.inSampleRate = inFormat.getInteger("sample-rate");
        int outChannels = outFormat.getInteger("channel-count");
        this.inChannels = inFormat.getInteger("channel-count");
        // The output count is checked before the input count, so a 6-channel output fails even
        // when the input is valid.
        if (outChannels != 1 && outChannels != 2) {
            throw new UnsupportedOperationException(android.support.v4.media.c_2.o("Output channel count (", outChannels, ") not supported."));
        } else if (this.inChannels != 1 && this.inChannels != 2) {
            throw new UnsupportedOperationException(android.support.v4.media.c_2.o("Input channel count (", this.inChannels, ") not supported."));
        } else {
            // With both counts now 1 or 2, stereo to mono gives DOWNMIX, mono to stereo gives
            // UPMIX and equal counts give NONE.
            if (this.inChannels > outChannels) {
                this.channelMode = ChannelMode.DOWNMIX;
            } else if (this.inChannels < outChannels) {
                this.channelMode = ChannelMode.UPMIX;
            } else {
                this.channelMode = ChannelMode.NONE;
            }

            // Reached only when both channel counts are accepted, since the other branches throw
            // first.
            this.encoderConfig = encoderConfig;
            this.resampleConfig = resampleConfig;
        }
    }

}
