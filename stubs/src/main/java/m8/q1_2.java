// Stand-in for the minified SimpleExoPlayer (m8.q1_2): the player under the short names the app
// calls; d is its inner player, where listeners are added (S) and removed (c0).
package m8;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;

public class q1_2 extends playback.VideoPlayer implements e {

    public final class Inner {
        public void S(Player.Listener listener) {
            addListener(listener);
        }

        public void c0(Player.Listener listener) {
            removeListener(listener);
        }
    }

    public final Inner d = new Inner();

    public q1_2(SimpleExoPlayer.Builder builder) {
        super(builder);
    }

    // prepare
    public void a() {
        prepare();
    }

    // setMediaSource
    public void b0(MediaSource source) {
        setMediaSource(source);
    }

    // setPlayWhenReady
    public void q(boolean playWhenReady) {
        setPlayWhenReady(playWhenReady);
    }

    // getPlayWhenReady
    public boolean N() {
        return getPlayWhenReady();
    }

    // isPlaying
    public boolean f() {
        return isPlaying();
    }

    // pause
    public void P() {
        pause();
    }

    // seek to the start of the item at index
    public void Q(int index) {
        seekTo(index, 0);
    }

    // setRepeatMode
    public void x(int repeatMode) {
        setRepeatMode(repeatMode);
    }

    // release
    public void X() {
        release();
    }
}
