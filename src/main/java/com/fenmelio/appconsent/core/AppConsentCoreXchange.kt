package com.fenmelio.appconsent.core

import com.fenmelio.appconsent.core.model.api.XChangeUserData

/**
 * Interface describing the Xchange specific methods added to the base [AppConsentCorePremium].
 */
interface AppConsentCoreXchange : AppConsentCorePremium {

    fun setAllowPackagesInstalled(allow: Boolean)

    /**
     * Calling this with no argument passes null, because the parameter defaults to null.
     */
    fun setXChangeUserData(xChangeUserData: XChangeUserData? = null)

    /**
     * Geolocates the app user and shares this information with Xchange.
     * It is recommended to check the user has given its consent to the geolocation
     * (using [geolocationConsentGiven] for example) before calling that method.
     *
     * @param cacheExpirationInMinutes the duration after which the location cache expires.
     * Default value is 15.
     */
    fun shareUserLocation(cacheExpirationInMinutes: Long = 15L)

    /**
     * Stops sharing the user location.
     */
    fun stopSharingUserLocation()

    /**
     * Is the HUQ technology active and user tracking?
     */
    fun isTracking(): Boolean

    /**
     * Only enable if HUQ is used in the application
     */
    fun startHuq()

    /**
     * Counterpart to startHuq.
     */
    fun stopHuq()


}
