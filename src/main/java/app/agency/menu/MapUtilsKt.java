package app.agency.menu;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

import j.y.d.r;

public final class MapUtilsKt {
    // Distance in meters from the center of the visible region to its left edge.
    public static final float getMapRadius(d.d.b.c.j.c_2 $this$getMapRadius) {
        r.e($this$getMapRadius, "$this$getMapRadius");
        d.d.b.c.j.f_2 projection = $this$getMapRadius.d();
        r.d(projection, "projection");
        VisibleRegion vr = projection.a();
        r.d(vr, "projection.visibleRegion");
        LatLngBounds bounds = vr.e;
        LatLng southwest = bounds.a_4;
        double left = southwest.b;
        LatLng northeast = bounds.b;
        double top = northeast.a_4;
        double right = northeast.b;
        double bottom = southwest.a_4;
        // The provider strings only label these Locations. distanceTo uses latitude and longitude
        // alone.
        Location middleLeft = new Location("");
        Location center = new Location("center");
        LatLngBounds latitudeBounds = vr.e;
        r.d(latitudeBounds, "vr.latLngBounds");
        center.setLatitude(latitudeBounds.n().a_4);
        LatLngBounds longitudeBounds = vr.e;
        r.d(longitudeBounds, "vr.latLngBounds");
        center.setLongitude(longitudeBounds.n().b);
        // This point has the center's latitude and the west edge's longitude. The measured
        // distance therefore runs purely east-west: half the visible width at the center's
        // latitude.
        middleLeft.setLatitude(center.getLatitude());
        middleLeft.setLongitude(left);
        return center.distanceTo(middleLeft);
    }
}
