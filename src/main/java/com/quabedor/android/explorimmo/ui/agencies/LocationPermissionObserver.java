/*
 * Receives the result of the fine location permission request and, only when it is granted, turns
 * on the map's location layer without its built-in button and starts a geoposition tracker. Each
 * location the tracker reports triggers an agencies search around that point, sized by the radius
 * of the current map view, and then zooms the camera there. A denied request does nothing.
 */
package com.quabedor.android.explorimmo.ui.agencies;

import android.location.Location;

import com.quabedor.android.explorimmo.legacy.GeopositionTracker;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;

import app.agency.menu.MapUtilsKt;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

/**
 * Once the location permission is granted, follows the user's position and loads the agencies around it.
 */
public final class LocationPermissionObserver<T> implements Consumer<Boolean> {
    public final GoogleMap mapMarker;
    public final AgenciesFragment fragment;

    public LocationPermissionObserver(GoogleMap mapMarker, AgenciesFragment fragment) {
        this.mapMarker = mapMarker;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Boolean granted) {
        if (granted) {
            UiSettings uiSettings = mapMarker.getUiSettings();
            if (uiSettings != null) {
                uiSettings.setMyLocationButtonEnabled(false);
            }
            mapMarker.setMyLocationEnabled(true);
            //Show user current location
            GeopositionTracker tracker = GeopositionTracker.getInstance(fragment.getActivity());
            if (tracker != null) {
                tracker.setOnAdvancedLocationListener(new GeopositionTracker.AdvancedLocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        Timber.d("User location: " + location.getLatitude() + "; " + location.getLongitude());
                        // The radius is read before the camera animates, so the search uses the
                        // view shown before the zoom to level 15. The int cast binds before the
                        // division: a radius of 2500.7 becomes 2500, then 2.
                        float distance = MapUtilsKt.getMapRadius(mapMarker);
                        // loadAgencies on this view
                        fragment.getAgenciesViewModel().loadAgencies(location, (int) distance / 1000);
                        // Zoom the map up
                        mapMarker.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(),
                                location.getLongitude()), 15.0F));
                    }
                });
            }
            // The listener is registered before startLocation so it is already in place once
            // tracking begins.
            if (tracker != null) {
                tracker.setMode(1);
            }
            if (tracker != null) {
                tracker.startLocation();
            }
        }
    }
}
