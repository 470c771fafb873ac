// Stand-in for the app's renamed Glide cache-strategy constants: NONE caches nothing, PREVIEW keeps
// the decoded image (Glide's RESOURCE).
package cache;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class DiskCachePolicy {

    public static final DiskCacheStrategy NONE = DiskCacheStrategy.NONE;
    public static final DiskCacheStrategy PREVIEW = DiskCacheStrategy.RESOURCE;

    private DiskCachePolicy() {
    }
}
