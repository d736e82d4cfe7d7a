/*
 * Reloads agencies around the area the map shows when the button is tapped, using the center of
 * the visible bounds and the radius computed for the current map.
 */
package com.quabedor.android.explorimmo.ui.agencies;

import android.location.Location;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

import app.agency.menu.MapUtilsKt;

public final class SearchAroundClickListener implements View.OnClickListener {
    public final GoogleMap mapMarker;
    public final AgenciesFragment fragment;

    public SearchAroundClickListener(GoogleMap mapMarker, AgenciesFragment fragment) {
        this.mapMarker = mapMarker;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The center comes from the visible bounds, and the radius is truncated to an int before
        // integer division by 1000, so 999.9 gives 0.
        Projection projection = mapMarker.getProjection();
        VisibleRegion vr = projection.getVisibleRegion();
        Location center = new Location("center");
        LatLngBounds visibleBounds = vr.latLngBounds;
        center.setLatitude(visibleBounds.getCenter().latitude);
        center.setLongitude(vr.latLngBounds.getCenter().longitude);
        // loadAgencies on this view
        fragment.getAgenciesViewModel().loadAgencies(center, (int) MapUtilsKt.getMapRadius(mapMarker) / 1000);
    }
}
