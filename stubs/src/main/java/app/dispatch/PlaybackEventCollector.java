// Stand-in: the ExoPlayer AnalyticsCollector name (renamed, second copy) that app.dispatch takes; nothing runs it.
package app.dispatch;

public class PlaybackEventCollector {
}
