// Stand-in: the ExoPlayer AnalyticsCollector name (renamed) that app.dispatch takes; nothing runs it.
package app.dispatch;

public class EventCollector {
}
