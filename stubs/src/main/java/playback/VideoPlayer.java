// Stand-in for the app's renamed ExoPlayer player (playback/player/media/m8.VideoPlayer): a
// SimpleExoPlayer with the extra names the app calls it by.
package playback;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

public class VideoPlayer extends SimpleExoPlayer {

    // The player's listener list.
    public final class Listeners {
        public void addListener(Player.Listener listener) {
            VideoPlayer.this.addListener(listener);
        }

        public void removeListener(Player.Listener listener) {
            VideoPlayer.this.removeListener(listener);
        }

        public void addEventListener(Player.Listener listener) {
            VideoPlayer.this.addListener(listener);
        }
    }

    public final Listeners listeners = new Listeners();
    public final Listeners playerImpl = listeners;

    protected VideoPlayer(SimpleExoPlayer.Builder builder) {
        super(builder);
    }

    // stop
    public void e0() {
        stop();
    }

    public void setPlaying(boolean playing) {
        setPlayWhenReady(playing);
    }

    // Moves to the start of the item at index.
    public void seekToItem(int index) {
        seekTo(index, 0);
    }
}
