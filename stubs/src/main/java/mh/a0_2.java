// Stand-in for minified Picasso (mh.a0_2): d() is the shared instance, f(path) and e(resource) start
// a request. Hands on to Picasso.
package mh;

import com.squareup.picasso.Picasso;

public class a0_2 {

    private static final a0_2 INSTANCE = new a0_2();

    public static a0_2 d() {
        return INSTANCE;
    }

    public g0 f(String path) {
        return new g0(Picasso.get().load(path));
    }

    public g0 e(int resourceId) {
        return new g0(Picasso.get().load(resourceId));
    }
}
