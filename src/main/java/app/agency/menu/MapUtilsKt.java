/*
 * Helper for a Google map that measures, in meters, how far the visible area reaches sideways from
 * its center.
 */
package app.agency.menu;

import android.location.Location;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

import kotlin.jvm.internal.Intrinsics;

public final class MapUtilsKt {
    // Distance in meters from the center of the visible region to its left edge.
    public static final float getMapRadius(GoogleMap $this$getMapRadius) {
        Intrinsics.checkNotNullParameter($this$getMapRadius, "$this$getMapRadius");
        Projection projection = $this$getMapRadius.getProjection();
        Intrinsics.checkNotNullExpressionValue(projection, "projection");
        VisibleRegion vr = projection.getVisibleRegion();
        Intrinsics.checkNotNullExpressionValue(vr, "projection.visibleRegion");
        LatLngBounds bounds = vr.latLngBounds;
        LatLng southwest = bounds.southwest;
        double left = southwest.longitude;
        LatLng northeast = bounds.northeast;
        double top = northeast.latitude;
        double right = northeast.longitude;
        double bottom = southwest.latitude;
        // Both points share the center's latitude, so the distance runs along the parallel through
        // the center out to the west edge, and the region's north and south extent plays no part.
        // Example: bounds from longitude 2.0 to 2.4 put the center at 2.2, so the result is the
        // ground length of 0.2 degrees of longitude at that latitude. The provider strings only
        // label the two Location objects.
        Location middleLeft = new Location("");
        Location center = new Location("center");
        LatLngBounds latitudeBounds = vr.latLngBounds;
        Intrinsics.checkNotNullExpressionValue(latitudeBounds, "vr.latLngBounds");
        center.setLatitude(latitudeBounds.getCenter().latitude);
        LatLngBounds longitudeBounds = vr.latLngBounds;
        Intrinsics.checkNotNullExpressionValue(longitudeBounds, "vr.latLngBounds");
        center.setLongitude(longitudeBounds.getCenter().longitude);
        middleLeft.setLatitude(center.getLatitude());
        middleLeft.setLongitude(left);
        return center.distanceTo(middleLeft);
    }
}
