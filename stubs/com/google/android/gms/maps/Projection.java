// Stand-in for Google Maps' Projection (play-services-maps): the visible region is worked out from
// the camera's target and zoom and the map view's size, on the Web Mercator projection the real
// maps use (the whole world is 256 dp wide at zoom 0 and doubles with each zoom level).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
    private static final double MAX_LATITUDE = 85.05112878;
    private final VisibleRegion visibleRegion;

    Projection(LatLng target, float zoom, double widthDp, double heightDp) {
        double worldDp = 256.0 * Math.pow(2.0, zoom);
        double lngSpan = Math.min(360.0, widthDp / worldDp * 360.0);
        double west = lngSpan >= 360.0 ? -180.0 : target.longitude - lngSpan / 2;
        double east = lngSpan >= 360.0 ? 179.999999 : target.longitude + lngSpan / 2;
        double y = Math.log(Math.tan(Math.PI / 4 + Math.toRadians(target.latitude) / 2));
        double halfHeight = heightDp / worldDp * Math.PI;
        double north = Math.min(MAX_LATITUDE, Math.toDegrees(Math.atan(Math.sinh(y + halfHeight))));
        double south = Math.max(-MAX_LATITUDE, Math.toDegrees(Math.atan(Math.sinh(y - halfHeight))));
        visibleRegion = new VisibleRegion(new LatLngBounds(new LatLng(south, west), new LatLng(north, east)));
    }

    public VisibleRegion getVisibleRegion() {
        return visibleRegion;
    }
}
