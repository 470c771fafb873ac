// Stand-in: an ExoPlayer value name (renamed) that app.dispatch takes; nothing runs it.
package b3;

public class DecoderStats {
}
