// Stand-in for Glide's minified entry class (com.bumptech.glide.c_2): d(context) gives the request
// manager source, i(activity) the activity's request manager, as Glide.with does.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

public final class c_2 {

    private c_2() {
    }

    public static Retriever d(Context context) {
        return new Retriever();
    }

    public static RequestManager i(Activity activity) {
        return Glide.with(activity);
    }

    public static final class Retriever {
        public RequestManager i(Activity activity) {
            return Glide.with(activity);
        }

        public RequestManager i(Context context) {
            return Glide.with(context);
        }
    }
}
