// Stand-in for the minified Volley request queue holder (app.facebook.k_2): i(context) is the
// app's queue, a(request) adds a request to it.
package app.facebook;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class k_2 {

    private static k_2 instance;
    private final RequestQueue queue;

    private k_2(Context context) {
        this.queue = Volley.newRequestQueue(context.getApplicationContext());
    }

    public static synchronized k_2 i(Context context) {
        if (instance == null) {
            instance = new k_2(context);
        }
        return instance;
    }

    public <T> Request<T> a(Request<T> request) {
        return queue.add(request);
    }
}
