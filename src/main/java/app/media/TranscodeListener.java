/*
 * Callbacks a transcode job uses to report cancellation, completion status, failure and progress.
 */
package app.media;

public interface TranscodeListener {
   void onTranscodeCanceled();

   void onTranscodeCompleted(int status);

   void onTranscodeFailed(Throwable error);

   void onTranscodeProgress(double progress);
}
