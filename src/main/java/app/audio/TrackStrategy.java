/*
 * Implementations fill the output MediaFormat from the input formats and return a TranscodeStatus.
 */
package app.audio;

import android.media.MediaFormat;

import java.util.ArrayList;

import app.transcode.TranscodeStatus;

public interface TrackStrategy {
    TranscodeStatus configure(MediaFormat format, ArrayList inputFormats);
}
