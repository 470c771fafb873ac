// Stand-in for Google Maps' CameraUpdate (com.google.android.gms.maps): a move of the camera to a
// target, a zoom level, or both (a null part is left as it is).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {

    final LatLng target;
    final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
