// Stand-in: an ExoPlayer value name (renamed) that app.dispatch takes; nothing runs it.
package player;

public class PlaybackPosition {
}
