// Stand-in for the video transcoder's track status under the tree's renamed name
// (app.transcode.TranscodeStatus): what a track strategy decided for its track
// (app.audio.TrackStrategy); AacTrackStrategy answers COMPRESSING.
package app.transcode;

public enum TranscodeStatus {
    COMPRESSING
}
