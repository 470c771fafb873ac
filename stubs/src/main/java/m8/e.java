// Stands in for a minified ExoPlayer player type (m8.e; VideoPlayerFragment) under which the app
// holds its player to pause it: P() pauses. m8.q1_2 is one.
package m8;

public interface e {
    void P();
}
