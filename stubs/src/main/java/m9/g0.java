// Stand-in for the minified ProgressiveMediaSource.Factory (m9.g0): a(item) makes the media source.
package m9;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

public class g0 {

    private final ProgressiveMediaSource.Factory factory;

    public g0(DataSource.Factory dataSourceFactory) {
        this.factory = new ProgressiveMediaSource.Factory(dataSourceFactory);
    }

    public ProgressiveMediaSource a(MediaItem item) {
        return factory.createMediaSource(item);
    }
}
