// Stand-in for Glide's minified DiskCacheStrategy constants (g4.p_2, also g4.DiskCacheStrategy),
// in Glide's order: a ALL, b NONE, c DATA, d RESOURCE, e AUTOMATIC.
package g4;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class p_2 {

    public static final DiskCacheStrategy a = DiskCacheStrategy.ALL;
    public static final DiskCacheStrategy b = DiskCacheStrategy.NONE;
    public static final DiskCacheStrategy c = DiskCacheStrategy.DATA;
    public static final DiskCacheStrategy d = DiskCacheStrategy.RESOURCE;
    public static final DiskCacheStrategy e = DiskCacheStrategy.AUTOMATIC;

    private p_2() {
    }
}
