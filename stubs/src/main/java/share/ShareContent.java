// Stand-in: the Facebook SDK ShareContent name (renamed) that com.bumptech.glide.e reads; nothing runs it.
package share;

import android.net.Uri;

import java.util.Collection;

public abstract class ShareContent {
    public Uri contentUrl;
    public String place;
    public String ref;
    public Collection friends;
}
