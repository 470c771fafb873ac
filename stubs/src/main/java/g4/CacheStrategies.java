// Stand-in for the app's renamed Glide cache-strategy constant: DEFAULT is Glide's AUTOMATIC.
package g4;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class CacheStrategies {

    public static final DiskCacheStrategy DEFAULT = DiskCacheStrategy.AUTOMATIC;

    private CacheStrategies() {
    }
}
