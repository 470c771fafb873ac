// Stand-in: an ExoPlayer cue span name (renamed) that app.dispatch checks for; nothing runs it.
package textstyle;

public class CueSpan {
}
