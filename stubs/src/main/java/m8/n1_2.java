// Stand-in for the minified SimpleExoPlayer.Builder (m8.n1_2): a() builds the player once; r tells
// whether it was built.
package m8;

import android.content.Context;

import com.google.android.exoplayer2.SimpleExoPlayer;

public class n1_2 {

    private final Context context;
    public boolean r;

    public n1_2(Context context) {
        this.context = context;
    }

    public q1_2 a() {
        com.google.android.exoplayer2.util.Assertions.checkState(!r);
        r = true;
        return new q1_2(new SimpleExoPlayer.Builder(context));
    }
}
