// Stand-in for the app's renamed Glide cache-strategy constant: POLICY caches everything (Glide's ALL).
package diskcache;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class DiskCaching {

    public static final DiskCacheStrategy POLICY = DiskCacheStrategy.ALL;

    private DiskCaching() {
    }
}
