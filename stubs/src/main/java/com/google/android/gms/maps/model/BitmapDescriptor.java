// Stand-in for Google Maps' BitmapDescriptor (com.google.android.gms.maps.model): a marker image,
// held as a bitmap, a drawable resource or the default pin's hue. drawable() is the glue the
// stand-in map view uses to show the marker.
package com.google.android.gms.maps.model;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public final class BitmapDescriptor {

    private final Bitmap bitmap;
    private final int resourceId;
    private final float hue;

    BitmapDescriptor(Bitmap bitmap, int resourceId, float hue) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
        this.hue = hue;
    }

    public Drawable drawable(Resources resources) {
        if (bitmap != null) {
            return new BitmapDrawable(resources, bitmap);
        }
        if (resourceId != 0) {
            return resources.getDrawable(resourceId, null);
        }
        return new ColorDrawable(Color.HSVToColor(new float[]{hue, 1f, 1f}));
    }
}
