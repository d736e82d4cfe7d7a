// Stand-in for Google Maps' GoogleMap (play-services-maps), which needs the Play services app. It
// keeps its markers (shown as rows in the map's view, a tap on a row being an info-window click),
// its info-window listener and its camera; camera moves apply at once.
package com.google.android.gms.maps;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public final class GoogleMap {
    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    private final ViewGroup markerRows;
    private final View mapView;
    private final UiSettings uiSettings = new UiSettings();
    private OnInfoWindowClickListener infoWindowClickListener;
    private LatLng target = new LatLng(0, 0);
    private float zoom = 2f;
    private boolean myLocationEnabled;

    GoogleMap(View mapView, ViewGroup markerRows) {
        this.mapView = mapView;
        this.markerRows = markerRows;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markerRows.addView(marker.createInfoWindow(markerRows.getContext(), v -> {
            if (infoWindowClickListener != null) {
                infoWindowClickListener.onInfoWindowClick(marker);
            }
        }));
        return marker;
    }

    public void clear() {
        markerRows.removeAllViews();
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public void animateCamera(CameraUpdate update) {
        target = update.target;
        zoom = update.zoom;
    }

    public Projection getProjection() {
        DisplayMetrics metrics = mapView.getResources().getDisplayMetrics();
        int width = mapView.getWidth() > 0 ? mapView.getWidth() : metrics.widthPixels;
        int height = mapView.getHeight() > 0 ? mapView.getHeight() : metrics.heightPixels;
        return new Projection(target, zoom, width / metrics.density, height / metrics.density);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /**
     * Only a flag here; Play services throws SecurityException without a location permission and
     * draws the user's location.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }
}
