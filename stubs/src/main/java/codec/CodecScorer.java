// Stand-in: the ExoPlayer codec ScoreProvider name (renamed) that app.dispatch implements; nothing runs it.
package codec;

public interface CodecScorer {
    int score(Object codec);
}
