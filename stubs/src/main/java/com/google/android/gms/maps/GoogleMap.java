// Stand-in for Google Maps' GoogleMap (com.google.android.gms.maps), whose AAR needs Google Play
// services to render: the map keeps its markers in memory and shows them in the plain view of its
// SupportMapFragment, one image per marker (its description is the marker's title). Tapping a
// marker's image calls the marker click listener; when there is none or it returns false, the
// marker's info window opens (from the InfoWindowAdapter, else its title and snippet) and the
// camera moves to the marker. Tapping the map elsewhere calls the map click listener with the
// camera's target. Camera moves record the target and zoom.
package com.google.android.gms.maps;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps markers in a list and rebuilds the attached view after each change: each marker becomes an
 * ImageView whose tap runs tap(), and the open info window is added last. Marker calls come back
 * here through the Owner glue. Unlike the real map, no tiles are drawn, so the camera values are
 * only stored.
 */
public final class GoogleMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private final Marker.Owner owner = new Marker.Owner() {
        @Override
        public void remove(Marker marker) {
            if (marker == infoWindowMarker) {
                infoWindowMarker = null;
            }
            markers.remove(marker);
            render();
        }

        @Override
        public void showInfoWindow(Marker marker) {
            infoWindowMarker = markers.contains(marker) ? marker : null;
            render();
        }

        @Override
        public void hideInfoWindow(Marker marker) {
            if (marker == infoWindowMarker) {
                infoWindowMarker = null;
                render();
            }
        }
    };
    private ViewGroup view;
    private Marker infoWindowMarker;
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;
    private InfoWindowAdapter infoWindowAdapter;
    private LatLng cameraTarget = new LatLng(0, 0);
    private float cameraZoom = 2;
    private boolean myLocationEnabled;

    GoogleMap() {
    }

    /** Shows the map in the fragment's view; null when the view goes away. */
    void attach(ViewGroup mapView) {
        view = mapView;
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mapClickListener != null) {
                        // Passes the camera target, not the tapped point the real map reports,
                        // because this view has no coordinates to map a touch to.
                        mapClickListener.onMapClick(cameraTarget);
                    }
                }
            });
        }
        render();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, owner);
        markers.add(marker);
        render();
        return marker;
    }

    public void clear() {
        markers.clear();
        infoWindowMarker = null;
        render();
    }

    public void moveCamera(CameraUpdate update) {
        if (update.target != null) {
            cameraTarget = update.target;
        }
        if (update.zoom != null) {
            cameraZoom = update.zoom;
        }
    }

    /**
     * Jumps at once, where the real map animates the move.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * Only stores the flag; the real map draws the location layer.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    private void tap(Marker marker) {
        if (markerClickListener != null && markerClickListener.onMarkerClick(marker)) {
            return;
        }
        if (marker.getTitle() != null) {
            marker.showInfoWindow();
        }
        moveCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
    }

    private void render() {
        if (view == null) {
            return;
        }
        view.removeAllViews();
        Context context = view.getContext();
        for (final Marker marker : markers) {
            ImageView pin = new ImageView(context);
            pin.setImageDrawable(marker.icon(context.getResources()));
            pin.setContentDescription(marker.getTitle());
            pin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tap(marker);
                }
            });
            view.addView(pin);
        }
        if (infoWindowMarker != null) {
            view.addView(infoWindow(context, infoWindowMarker));
        }
    }

    private View infoWindow(Context context, Marker marker) {
        View window = null;
        if (infoWindowAdapter != null) {
            window = infoWindowAdapter.getInfoWindow(marker);
            if (window == null) {
                window = infoWindowAdapter.getInfoContents(marker);
            }
        }
        if (window == null) {
            LinearLayout lines = new LinearLayout(context);
            lines.setOrientation(LinearLayout.VERTICAL);
            TextView title = new TextView(context);
            title.setText(marker.getTitle());
            lines.addView(title);
            if (marker.getSnippet() != null) {
                TextView snippet = new TextView(context);
                snippet.setText(marker.getSnippet());
                lines.addView(snippet);
            }
            window = lines;
        }
        if (window.getParent() != null) {
            ((ViewGroup) window.getParent()).removeView(window);
        }
        return window;
    }
}
