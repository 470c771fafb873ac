/*
 * Fills an output AAC MediaFormat from the settings, resolving each -1 setting from the input
 * formats, and always reports COMPRESSING.
 */
package app.audio;

import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import java.util.ArrayList;

import app.transcode.TranscodeStatus;

public final class AacTrackStrategy implements TrackStrategy {
    public AacSettings settings;

    @Override
    public final TranscodeStatus configure(MediaFormat format, ArrayList formats) {
        int channelCount;
        // -1 means take the highest channel count among the inputs, so mono plus stereo gives 2;
        // an empty input list leaves 0.
        if (settings.channelCount == -1) {
            channelCount = 0;
            for (MediaFormat mediaFormat : (ArrayList<MediaFormat>) formats) {
                channelCount = Math.max(channelCount, mediaFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT));
            }
        } else {
            channelCount = settings.channelCount;
        }

        int sampleRate;
        // -1 means take the lowest input sample rate, so 48000 and 44100 give 44100; an empty
        // input list leaves Integer.MAX_VALUE.
        if (settings.sampleRate == -1) {
            sampleRate = Integer.MAX_VALUE;
            for (MediaFormat mediaFormat : (ArrayList<MediaFormat>) formats) {
                sampleRate = Math.min(sampleRate, mediaFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE));
            }
        } else {
            sampleRate = settings.sampleRate;
        }

        long bitrate;
        // The input bitrate is copied only when there is exactly one input, every setting is left
        // as input, and that input carries a bitrate.
        if (formats.size() == 1
                && settings.channelCount == -1
                && settings.sampleRate == -1
                && settings.bitrate == Long.MIN_VALUE
                && ((MediaFormat) formats.get(0)).containsKey(MediaFormat.KEY_BIT_RATE)) {
            bitrate = ((MediaFormat) formats.get(0)).getInteger(MediaFormat.KEY_BIT_RATE);
        } else if (settings.bitrate == Long.MIN_VALUE) {
            int bitsPerSample = 16; // Assume that AAC is always 16-bit
            // Estimate: 16 bits × 44100 Hz × 2 channels × 0.75 = 1058400 bits per second.
            bitrate = (long) ((long) bitsPerSample * sampleRate * channelCount * 0.75);
        } else {
            bitrate = settings.bitrate;
        }
        format.setString(MediaFormat.KEY_MIME, settings.mimeType);
        format.setInteger(MediaFormat.KEY_SAMPLE_RATE, sampleRate);
        format.setInteger(MediaFormat.KEY_CHANNEL_COUNT, channelCount);
        format.setInteger(MediaFormat.KEY_BIT_RATE, (int) bitrate);
        // Set AAC Low Complexity profile
        if (MediaFormat.MIMETYPE_AUDIO_AAC.equalsIgnoreCase(settings.mimeType)) {
            // The Low Complexity profile is set only for the AAC MIME type; other MIME types get
            // no profile key.
            format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        }
        return TranscodeStatus.COMPRESSING;
    }

    public AacTrackStrategy(AacSettings settings) {
        this.settings = settings;
    }
}
