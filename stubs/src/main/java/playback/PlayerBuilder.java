// Stand-in for the app's renamed SimpleExoPlayer.Builder (playback/player/m8.PlayerBuilder):
// build() makes the player once; built/used tell whether it was made.
package playback;

import android.content.Context;

import com.google.android.exoplayer2.SimpleExoPlayer;

public class PlayerBuilder {

    private final Context context;
    public boolean built;
    public boolean used;

    public PlayerBuilder(Context context) {
        this.context = context;
    }

    public m8.q1_2 build() {
        com.google.android.exoplayer2.util.Assertions.checkState(!built);
        built = true;
        used = true;
        return new m8.q1_2(new SimpleExoPlayer.Builder(context));
    }
}
