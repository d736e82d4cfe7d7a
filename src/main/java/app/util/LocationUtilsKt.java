/*
 * Holds location helpers: a haversine great-circle distance in kilometres with its own
 * degree-to-radian conversion, and a lookup that builds a City from the first geocoded address of
 * a Location. getCityFromLocation fills department from the postal code's first two characters, an
 * ASCII form of the locality, the raw locality and the postal code. It returns null when the
 * location is null or the address list is null or empty.
 */
package app.util;

import android.location.Address;
import android.location.Location;

import androidx.fragment.app.FragmentActivity;

import com.quabedor.android.explorimmo.legacy.City;
import com.quabedor.android.explorimmo.legacy.GeopositionTracker;

import shared.text.util.StringNormalizer;

import java.util.List;

public final class LocationUtilsKt {
    // Great-circle distance in kilometres
    public static final double haversineDistance(double lat1, double lat2, double lon1, double lon2) {
        double earthRadiusMeters = 6371000;
        double lat1Rad = toRadians(lat1);
        double lat2Rad = toRadians(lat2);
        double deltaLat = toRadians(lat2 - lat1);
        double deltaLon = toRadians(lon2 - lon1);
        double two = 2;
        double h = (Math.sin(deltaLat / two) * Math.sin(deltaLat / two)) + (((Math.cos(lat1Rad) * Math.cos(lat2Rad)) * Math.sin(deltaLon / two)) * Math.sin(deltaLon / two));
        // Callers pass both latitudes first, then both longitudes; with lat1 = lat2 = 0, lon1 = 0
        // and lon2 = 1 this gives about 111.19 km.
        return two * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h)) * earthRadiusMeters / 1000;
    }

    public static final double toRadians(double degrees) {
        return (degrees * 3.141592653589793d) / 180;
    }

    public static final City getCityFromLocation(FragmentActivity receiver, Location location) {
        if (location != null) {
            List<Address> addresses = GeopositionTracker.getAddresses(receiver, location);
            if (addresses != null && addresses.size() > 0) {
                Address geoAddress = addresses.get(0);
                City city = new City();
                String postalCode = geoAddress.getPostalCode();
                String locality = geoAddress.getLocality();
                if (postalCode != null && postalCode.length() >= 2) {
                    // Postal codes shorter than two characters leave department unset; "75001"
                    // gives "75".
                    city.department = geoAddress.getPostalCode().substring(0, 2);
                }
                String fullasciivalue = "";
                if (locality != null) {
                    fullasciivalue = StringNormalizer.toAscii(geoAddress.getLocality());
                }
                city.fullasciivalue = fullasciivalue;
                city.originalvalue = locality;
                city.zipcode = postalCode;
                return city;
            }
        }
        return null;
    }
}
