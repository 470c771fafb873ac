// Stand-in for the minified ShortDynamicLink: a holds the short link.
package tc;

import android.net.Uri;

public class p_2 implements sc.c_2 {

    public final Uri a;

    public p_2(Uri shortLink) {
        this.a = shortLink;
    }
}
