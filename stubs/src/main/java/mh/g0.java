// Stand-in for minified Picasso RequestCreator (mh.g0): a(resource) or d sets the placeholder
// (f a placeholder drawable), b.a(w, h) resizes, c asks to fit the view, d() crops to the centre,
// and c(view, callback) loads into the view. Hands on to Picasso.
package mh;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.RequestCreator;

public class g0 {

    // The request's size.
    public static final class Settings {
        int width;
        int height;

        // resize
        public void a(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    private final RequestCreator creator;
    public final Settings b = new Settings();
    public boolean c;
    public int d;
    public Drawable f;
    private boolean centerCrop;

    g0(RequestCreator creator) {
        this.creator = creator;
    }

    // placeholder
    public g0 a(int resourceId) {
        d = resourceId;
        return this;
    }

    // centerCrop
    public g0 d() {
        centerCrop = true;
        return this;
    }

    // into
    public void c(ImageView target, Callback callback) {
        if (d != 0) {
            creator.placeholder(d);
        } else if (f != null) {
            creator.placeholder(f);
        }
        if (b.width > 0 || b.height > 0) {
            creator.resize(b.width, b.height);
        }
        if (centerCrop) {
            creator.centerCrop();
        }
        if (c) {
            creator.fit();
        }
        creator.into(target, callback);
    }
}
