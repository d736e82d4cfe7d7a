// Stand-in for Google Play services' LocationRequest (play-services-location): the values that
// FusedLocationProviderApi hands on to Android's LocationManager.
package com.google.android.gms.location;

public final class LocationRequest {
    public static final int PRIORITY_LOW_POWER = 104;

    int priority = 102;
    long expirationDuration = Long.MAX_VALUE;
    float smallestDisplacement;
    long fastestInterval = 600000;

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public LocationRequest setExpirationDuration(long millis) {
        this.expirationDuration = millis;
        return this;
    }

    /**
     * A negative value is kept here, as in setFastestInterval below; Play services throws
     * IllegalArgumentException for either.
     */
    public LocationRequest setSmallestDisplacement(float meters) {
        this.smallestDisplacement = meters;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        this.fastestInterval = millis;
        return this;
    }
}
