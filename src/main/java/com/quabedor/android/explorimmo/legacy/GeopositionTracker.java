/*
 * Keeps one process-wide tracker that asks Android's LocationManager for position fixes and, when
 * its context is an Activity, Google Play services' fused provider too, and stores the latest fix.
 * The bitmask in mMode, set through setMode before startLocation, picks which sources start.
 * Framework providers report to an AdvancedLocationListener, which passes each fix to Batch user
 * tracking and then back to the tracker. Fused fixes go through updateLocation, which stores the
 * fix and notifies that same listener. The Play services helper is an inner class, so it can reach
 * the tracker's context and updateLocation. Static helpers also reverse-geocode a location into
 * addresses and read a locality from an address.
 */
package com.quabedor.android.explorimmo.legacy;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.batch.android.Batch;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Class that start and stop the network and gps Android location system.
 * <p/>
 * You should refresh the current {@link GeopositionTracker#getLocation Location} any
 * time it's required.
 * <p/>
 * If you want, you can override the default {@link GeopositionTracker.AdvancedLocationListener} after
 * calling : {@link #getCurrent}
 * <p/>
 */
public class GeopositionTracker implements android.location.LocationListener {
    @SuppressWarnings("unused")
    private static final String TAG = "GeopositionTracker";

    private static boolean LOG_LOCATION_ENABLED = true;

    /**
     * Minimum movement, in meters, before the framework providers report a new fix.
     */
    private static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 10;
    private static final long MIN_TIME_BETWEEN_UPDATES = 1000 * 60; // 1 min

    /**
     * Bit flags that are combined in mMode; 15 is 1|2|4|8, so LOCATE_WITH_ALL turns every source
     * on, while mode 6 starts GPS and network but neither Play services nor passive.
     */
    public static final int LOCATE_WITH_ALL = 15;
    public static final int LOCATE_WITH_NETWORK = 2;
    public static final int LOCATE_WITH_GPS = 4;
    public static final int LOCATE_WITH_PASSIVE = 8;
    public static final int LOCATE_WITH_GOOGLE_PLAY_SERVICES = 1;

    /**
     * Singleton created by getInstance; it stays null, and getCurrent returns null, until the
     * first getInstance call.
     */
    private static GeopositionTracker sGeopositionTracker;
    private final Context mContext;
    /**
     * Static, and assigned in the constructor, which runs once because of the singleton.
     */
    private static LocationManager sLocationManager;
    /**
     * Fused-provider helper from the last startLocation; it is static so that a later start or
     * stopLocation can stop it.
     */
    private static GooglePlayServicesLocation sGooglePlayServicesLocation;

    private int mMode = LOCATE_WITH_ALL;
    /**
     * Latest fix from either source; null until one arrives, or when a provider has no last known
     * location.
     */
    private Location mLocation;
    /**
     * Serves twice: it is registered with LocationManager for framework fixes and is notified by
     * updateLocation; startLocation(int) creates a default one only if none was set.
     */
    private AdvancedLocationListener mAdvancedLocationListener = null;

    public static GeopositionTracker getCurrent() {
        return sGeopositionTracker;
    }

    private GeopositionTracker(Context context) {
        mContext = context;
        sLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Lazy singleton: only the context of the first call is kept and later ones are ignored, and
     * only an Activity there lets startLocation use Play services.
     */
    public static synchronized GeopositionTracker getInstance(Context context) {
        if (sGeopositionTracker == null) {
            sGeopositionTracker = new GeopositionTracker(context);
        }
        return sGeopositionTracker;
    }

    /**
     * Common sink for both sources: it stores the fix, even a null one, then notifies the
     * listener, which for the default listener forwards to Batch.
     */
    private void updateLocation(Location location) {
        mLocation = location;
        logLocation(location);
        if (mAdvancedLocationListener != null) {
            mAdvancedLocationListener.onLocationChanged(mLocation);
        }
    }

    public static void logLocation(Location location) {
        if (LOG_LOCATION_ENABLED) {
            StringBuilder sb = new StringBuilder();
            if (location != null) {
                sb.append(location.getProvider() + "/" + location.getLatitude() + "/" + location.getLongitude() + "/" + location.getAccuracy());
            }
        }
    }

    /**
     * Mean last location sensed by the arbitrary selected position provider.
     *
     * @return A location if possible or null.
     */
    public Location getLocation() {
        return mLocation;
    }

    /**
     * Takes an OR of the LOCATE_WITH_* flags; it is read only by the next startLocation, so
     * sources that are already running are not changed.
     */
    public void setMode(int mode) {
        this.mMode = mode;
    }

    /**
     * Replaces the default listener; set it before startLocation so that this one is registered
     * with LocationManager, since a default is created only when none is set.
     */
    public void setOnAdvancedLocationListener(AdvancedLocationListener gpsLocationListener) {
        mAdvancedLocationListener = gpsLocationListener;
    }

    /**
     * Start all location listening sensor.
     */
    public void startLocation() {
        // The Play services helper is rebuilt on every start after the previous one is stopped, so
        // its connection and its error-resolution flag start fresh.
        if ((mMode & LOCATE_WITH_GOOGLE_PLAY_SERVICES) == LOCATE_WITH_GOOGLE_PLAY_SERVICES) {
            try {
                if (sGooglePlayServicesLocation != null) {
                    sGooglePlayServicesLocation.stopLocation();
                }
                // The cast throws ClassCastException when the tracker was built with a
                // non-Activity context; the catch then skips Play services, while the framework
                // providers below still start.
                sGooglePlayServicesLocation = new GooglePlayServicesLocation((Activity) mContext);
                sGooglePlayServicesLocation.startLocation();
            } catch (ClassCastException e) {
                //tried to activate google play service without activity
            }
        }
        // Sources start in the order GPS, network, passive, and each one overwrites mLocation with
        // its last known fix, so with mode 15 the passive provider's last fix, possibly null, is
        // what remains.
        if ((mMode & LOCATE_WITH_GPS) == LOCATE_WITH_GPS) {
            startLocation(LOCATE_WITH_GPS);
        }
        if ((mMode & LOCATE_WITH_NETWORK) == LOCATE_WITH_NETWORK) {
            startLocation(LOCATE_WITH_NETWORK);
        }
        if ((mMode & LOCATE_WITH_PASSIVE) == LOCATE_WITH_PASSIVE) {
            startLocation(LOCATE_WITH_PASSIVE);
        }
    }

    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onProviderDisabled(String s) {

    }

    /**
     * Removes framework updates registered for the listener currently set, then stops the fused
     * helper; mLocation is kept.
     */
    public void stopLocation() {
        if (sLocationManager != null && mAdvancedLocationListener != null) {
            sLocationManager.removeUpdates(mAdvancedLocationListener);
        }
        if (sGooglePlayServicesLocation != null) {
            sGooglePlayServicesLocation.stopLocation();
        }
    }

    /**
     * Maps one flag to a provider name; any other value, such as 1 or 15, leaves provider null and
     * does nothing.
     */
    private void startLocation(int type) {
        String provider = null;
        switch (type) {
            case LOCATE_WITH_GPS:
                provider = LocationManager.GPS_PROVIDER;
                break;
            case LOCATE_WITH_NETWORK:
                provider = LocationManager.NETWORK_PROVIDER;
                break;
            case LOCATE_WITH_PASSIVE:
                provider = LocationManager.PASSIVE_PROVIDER;
                break;
        }
        if (provider != null) {
            if (sLocationManager.isProviderEnabled(provider) && sLocationManager != null) {
                // Needs fine or coarse location permission; with neither, it returns without
                // registering and without touching mLocation.
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                if (mAdvancedLocationListener == null) {
                    mAdvancedLocationListener = new AdvancedLocationListener();
                }
                // Asks for updates at most every 60000 ms and after at least 10 m of movement.
                sLocationManager.requestLocationUpdates(
                        provider,
                        MIN_TIME_BETWEEN_UPDATES,
                        MIN_DISTANCE_CHANGE_FOR_UPDATES, mAdvancedLocationListener);
                // Seeds the location at once instead of waiting for the first update;
                // getLastKnownLocation may return null, which is stored and passed on as is.
                mLocation = sLocationManager.getLastKnownLocation(provider);
                updateLocation(mLocation);
            }
        }

    }


    /**
     * Listen the gps and the network location services
     */
    public static class AdvancedLocationListener implements LocationListener {

        @Override
        public void onLocationChanged(Location location) {
        	// Tracks each fix with Batch, then hands it to the singleton, so getInstance must have
        	// run before any fix arrives.
        	Batch.User.trackLocation(location);
            GeopositionTracker.getCurrent().onLocationChanged(location);
        }

        @Override
        public void onStatusChanged(String s, int i, Bundle bundle) {

        }

        @Override
        public void onProviderEnabled(String s) {
        }

        @Override
        public void onProviderDisabled(String s) {
        }
    }

    /**
     * Reverse-geocodes with the default locale and asks for at most one address; returns null for
     * a null location or when geocoding throws IOException.
     */
    public static List<Address> getAddresses(Context context, Location location) {

        Geocoder gcd = new Geocoder(context, Locale.getDefault());
        List<Address> addresses = null;
        if (location != null) {
            try {
                addresses = gcd.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            } catch (IOException e) {
                //we cannot geocode your location
            }
        }
        return addresses;
    }

    /**
     * A null address gives a null locality instead of throwing.
     */
    public static String getLocality(Address address) {
        return address != null ? address.getLocality() : null;
    }

    /**
     * Non-static inner class, so each instance uses the tracker's mContext for permission checks
     * and feeds fixes into its updateLocation. The constructor starts connecting at once, and
     * startLocation builds the request that onConnected registers.
     */
    public class GooglePlayServicesLocation {
        public static final long EXPIRATION_DURATION = 10000;    // Stops the request after 10 seconds
        /**
         * Meters of movement between fused updates; FASTEST_INTERVAL below is in milliseconds.
         */
        public static final float SMALLEST_DISPLACEMENT = 10;
        public static final long FASTEST_INTERVAL = 100;

        /**
         * Request code sent with the connection-error resolution intent.
         */
        private final static int REQUEST_RESOLVE_ERROR = 1001;
        private Context mApplicationContext = null;
        private Activity mActivity = null;
        private GoogleApiClient mGoogleApiClient;
        /**
         * Set on the first connection failure and not cleared anywhere here, so each instance
         * tries at most one resolution or error dialog.
         */
        private boolean mResolvingError = false;
        private Location mLastLocation;

        private GoogleApiClient.ConnectionCallbacks mConnectionCallbacks = null;
        private GoogleApiClient.OnConnectionFailedListener mOnConnectionFailedListener = null;
        private com.google.android.gms.location.LocationListener mLocationListener = null;
        private LocationRequest mLocationRequest = null;

        /**
         * Defaults for the request that startLocation builds; the setters below take effect only
         * if called before it.
         */
        private int mPriority = LocationRequest.PRIORITY_LOW_POWER;
        private long mExpirationDuration = EXPIRATION_DURATION;
        private float mSmallestDisplacement = SMALLEST_DISPLACEMENT;
        private long mFastestInterval = FASTEST_INTERVAL;

        public void setExpirationDuration(long expirationDuration) {
            mExpirationDuration = expirationDuration;
        }

        public void setFastestInterval(long fastestInterval) {
            mFastestInterval = fastestInterval;
        }

        public void setPriority(int priority) {
            mPriority = priority;
        }

        public void setSmallestDisplacement(float smallestDisplacement) {
            mSmallestDisplacement = smallestDisplacement;
        }

        public GooglePlayServicesLocation(Activity activity) {
            mActivity = activity;
            // mApplicationContext is set only from a non-null activity and otherwise stays null.
            if (mActivity != null) {
                mApplicationContext = mActivity.getApplicationContext();
            }
            // Fused fixes go through the tracker's updateLocation, just as framework ones do.
            mLocationListener = new com.google.android.gms.location.LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    GeopositionTracker.this.updateLocation(location);
                }
            };

            mConnectionCallbacks = new GoogleApiClient.ConnectionCallbacks() {
                @Override
                public void onConnected(Bundle bundle) {
                    // Connected to Google Play services
                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    		&& ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    	//LocationServices.FusedLocationApi throws exceptions if permission are denied
                        return;
                    }
                    // The last fused location is kept only in mLastLocation and is not passed to
                    // updateLocation.
                    mLastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);

                    // Updates are registered only if startLocation has already built
                    // mLocationRequest by the time the connection completes; otherwise this
                    // connection requests none.
                    if (mLocationRequest != null) {
                        LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, mLocationListener);
                    }
                }

                @Override
                public void onConnectionSuspended(int cause) {
                    // The connection has been interrupted.
                }
            };


            mOnConnectionFailedListener = new GoogleApiClient.OnConnectionFailedListener() {
                @Override
                public void onConnectionFailed(ConnectionResult result) {
                    if (mResolvingError) {
                        // Already attempting to resolve an error.
                        return;
                    } else if (result.hasResolution()) {
                        try {
                            mResolvingError = true;
                            // The result of the resolution comes back to the activity under
                            // REQUEST_RESOLVE_ERROR; nothing here reconnects afterwards.
                            result.startResolutionForResult(mActivity, REQUEST_RESOLVE_ERROR);
                        } catch (IntentSender.SendIntentException e) {
                            // There was an error with the resolution intent.
                        }
                    } else {
                        // Show dialog using GooglePlayServicesUtil.getErrorDialog()
                        GooglePlayServicesUtil.getErrorDialog(
                                result.getErrorCode(), mActivity, 0).show();
                        mResolvingError = true;
                    }
                }
            };

            if (mGoogleApiClient == null) {
                mGoogleApiClient = new GoogleApiClient.Builder(mApplicationContext)
                        .addConnectionCallbacks(mConnectionCallbacks)
                        .addOnConnectionFailedListener(mOnConnectionFailedListener)
                        .addApi(LocationServices.API)
                        .build();
            }
            // connect is asynchronous, so onConnected or onConnectionFailed runs later.
            mGoogleApiClient.connect();

        }


        public void startLocation() {
            // The request is built only when Play services report SUCCESS; otherwise the platform
            // error dialog is shown if there is an activity.
            int resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mApplicationContext);
            boolean googlePlayServicesAvailable = resultCode == ConnectionResult.SUCCESS;
            if (googlePlayServicesAvailable) {
                mLocationRequest = new LocationRequest()
                        .setPriority(mPriority)
                        .setExpirationDuration(mExpirationDuration)
                        .setSmallestDisplacement(mSmallestDisplacement)
                        .setFastestInterval(mFastestInterval);
                // Checks whether the device's location settings satisfy the request before any fix
                // is expected.
                LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest);
                builder.setAlwaysShow(true);
                PendingResult<LocationSettingsResult> result =
                        LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());
                result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
                    @Override
                    public void onResult(LocationSettingsResult locationSettingsResult) {
                        final Status status = locationSettingsResult.getStatus();
                        // Only RESOLUTION_REQUIRED is handled; SUCCESS and every other code pass
                        // with no action.
                        switch (status.getStatusCode()) {
                            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                // Location settings are not satisfied. But could be fixed by showing the user
                                // a dialog.
                                try {
                                    // Show the dialog by calling startResolutionForResult(), and check the result
                                    // in onActivityResult().
                                    status.startResolutionForResult(mActivity, 0);
                                } catch (IntentSender.SendIntentException e) {
                                    // Ignore the error.
                                    e.printStackTrace();
                                }
                                break;
                        }
                    }
                });
            } else if (mActivity != null) {
                // Google Play services was not available for some reason.
                // resultCode holds the error code.
                GooglePlayServicesUtil.getErrorDialog(
                        resultCode, mActivity, 0).show();
            }
        }

        /**
         * If the client is not yet connected, nothing is removed and the pending connection is
         * cancelled.
         */
        public void stopLocation() {
            //check if connected
            if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
                // Updates are removed before disconnecting, while the client is still connected.
                LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, mLocationListener);
                if (mGoogleApiClient != null) {
                    mGoogleApiClient.disconnect();
                }
            } else if (mGoogleApiClient != null && mGoogleApiClient.isConnecting()) {
                mGoogleApiClient.disconnect();
            }
        }


    }
}
