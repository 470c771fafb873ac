// Stand-in for the app's renamed ProgressiveMediaSource.Factory (mediasource.ProgressiveSourceFactory):
// createSource makes the media source.
package mediasource;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

public class ProgressiveSourceFactory {

    private final ProgressiveMediaSource.Factory factory;

    public ProgressiveSourceFactory(DataSource.Factory dataSourceFactory) {
        this.factory = new ProgressiveMediaSource.Factory(dataSourceFactory);
    }

    public ProgressiveMediaSource createSource(MediaItem item) {
        return factory.createMediaSource(item);
    }
}
