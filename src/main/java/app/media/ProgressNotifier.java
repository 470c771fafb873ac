/*
 * Captures a dispatcher and a progress value so the report can run later as a Runnable, calling
 * onTranscodeProgress on the dispatcher's secondary object.
 */
package app.media;

public final class ProgressNotifier implements Runnable {

    public final MediaDispatcher target;
    public final double progress;

    public ProgressNotifier(MediaDispatcher target, double progress) {
        this.target = target;
        this.progress = progress;
    }

    @Override
    public final void run() {
        ((TranscodeProgressListener) target.secondary).onTranscodeProgress(progress);
    }
}
