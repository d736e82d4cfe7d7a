package com.fenmelio.appconsent.core

import com.fenmelio.appconsent.core.listener.AppConsentLocationListener
import com.fenmelio.appconsent.core.listener.AppConsentNoticeListener
import com.fenmelio.appconsent.core.model.Consent
import com.fenmelio.appconsent.core.model.ConsentStatus
import com.fenmelio.appconsent.core.model.Consentable
import com.fenmelio.appconsent.core.model.RemoteTheme
import com.fenmelio.appconsent.core.model.Vendor
import kotlinx.coroutines.flow.Flow

/**
 * Interface describing the base Consent API.
 */
interface AppConsentCorePremium {

    /**
     * Used to know if the current European user has already given his consents
     *
     * @return true if the user has given his consent, otherwise false
     */
    fun consentGiven(): Boolean

    /**
     * Used to know if the current European user has already given his geolocation consents
     *
     * @return true if the user has given his consent, otherwise false
     */
    fun geolocationConsentGiven(): Boolean

    /**
     * Used to know if the user location consents have expired.
     *
     * @return true if the user location consents need update, otherwise false
     */
    fun needUserLocationConsents(): Boolean

    /**
     * Used to know if the current European user still has consents to give
     *
     * @return true if the user consents are needed, otherwise false
     */
    fun needUserConsents(): Boolean

    /**
     * Used to know if the current European user is subject to the General Data Protection Regulation (GDPR)
     *
     * @return true if the user is subject to it, otherwise false
     */
    val isSubjectToGDPR: Boolean

    /**
     * Returns the IAB TCF 2.0 transparency string.
     *
     * @return the IAB TCF 2.0 transparency string
     */
    val consentString: String

    /**
     * Returns the vendor consents.
     *
     * @return the vendor consents string
     */
    val vendorConsents: String

    /**
     * Returns the vendor legitimate interests.
     *
     * @return the vendor legitimate interests string
     */
    val vendorLegitimateInterests: String

    /**
     * Returns the purpose consents.
     *
     * @return the purpose consents string
     */
    val purposeConsents: String

    /**
     * Returns the purpose legitimate interests.
     *
     * @return the purpose legitimate interests string
     */
    val purposeLegitimateInterests: String

    /**
     * Returns the special feature opt-ins.
     *
     * @return the special feature opt-ins string
     */
    val specialFeatureOptIns: String


    /**
     * Returns the expiration time (timestamp) of the CMP consent form.
     *
     * @return the consent form expiration timestamp
     */
    fun getNoticeExpirationTime(): Long

    /**
     * Returns AppConsent internal consent structure.
     */
    val consentInCache: Consent?

    /**
     * Retrieves the consent asynchronously.
     */
    fun getConsent(
        onSuccess: (Consent) -> Unit = {},
        onError: (Throwable) -> Unit = {}
    )

    /**
     * Flow counterpart of the callback getConsent. It emits a nullable Consent, while the callback
     * form only hands a non-null Consent to onSuccess, so collectors must handle null themselves.
     */
    fun getConsent(): Flow<Consent?>

    /**
     * Synchronizes asynchronously AppConsent internal consent structure
     */
    fun saveConsents(
        onSuccess: (Boolean) -> Unit = {},
        onError: (Throwable) -> Unit = {}
    )

    /**
     * Flow counterpart of the callback saveConsents. It emits the same Boolean that the callback
     * form passes to onSuccess, and failures reach the collector as exceptions rather than through
     * onError.
     */
    fun saveConsents(): Flow<Boolean>

    /**
     * Returns AppConsent internal collection of cached consentables.
     *
     * For interacting with consentables, use setConsentableStatus()
     * or setConsentableConsents() for bulk operations.
     */
    val consentablesInCache: List<Consentable>

    /**
     * Returns all available vendors.
     */
    val vendors: List<Vendor>

    /**
     * Returns if the [Vendor] with [vendorId] has been accepted.
     */
    fun vendorAllowed(vendorId: Int): Boolean

    /**
     * Returns if the stack with [stackId] has been accepted.
     */
    fun stackAllowed(stackId: Int): Boolean

    /**
     * Returns if the [Consentable] with [cid] has been accepted.
     */
    fun consentableAllowed(cid: Int): Boolean

    /**
     * Refuse all asynchronously
     */
    fun refuseAll(forChild: Boolean = false): Flow<Boolean>

    /**
     * Accept all asynchronously
     */
    fun acceptAll(forChild: Boolean = false): Flow<Boolean>

    /**
     * Set status of vendor with [id] in consentable structure.
     *
     * Requires saveConsents() to be called to keep information in the backend.
     */
    fun setVendorStatus(id: Int, status: ConsentStatus, forChild: Boolean = false): Flow<Boolean>

    /**
     * Set status of stack with [id] in consentable structure.
     *
     * Requires saveConsents() to be called to keep information in the backend.
     */
    fun setStackStatus(id: Int, status: ConsentStatus, forChild: Boolean = false): Flow<Boolean>

    /**
     * Set status of [Consentable] with [id] in consentable structure.
     *
     * Requires saveConsents() to be called to keep information in the backend.
     */
    fun setConsentableStatus(id: Int, status: ConsentStatus, forChild: Boolean = false): Flow<Boolean>

    /**
     * Quick set status for consentable structure asynchronously
     */
    fun setConsentableConsents(
        consents: Map<Int, ConsentStatus>,
        onSuccess: () -> Unit = {},
        onError: (Throwable) -> Unit = {}
    )

    /**
     * Unlike the other callback methods, onSuccess has no default here, so every caller must
     * handle the Boolean result. onError still defaults to a no-op, which means failures are
     * silently dropped unless a handler is passed.
     */
    fun checkForUpdate(onSuccess: (Boolean) -> Unit, onError: (Throwable) -> Unit = {})

    /**
     * Clear internal purpose consents and restart from scratch
     */
    fun clearConsents()

    /**
     * Apply new notice sync data and refresh configuration
     */
    fun syncData(onDone: () -> Unit = {}, onError: (Throwable) -> Unit = {})

    /**
     * Determine if sync data has expired
     */
    fun syncIsNeeded(): Boolean

    /**
     * Add listener for custom behavior requirements
     */
    fun addNoticeListener(listener: AppConsentNoticeListener)

    /**
     * Remove listener
     */
    fun removeNoticeListener(listener: AppConsentNoticeListener)

    /**
     * Add listener for custom behavior requirements
     */
    fun addLocationListener(listener: AppConsentLocationListener)

    /**
     * Remove previously added listener
     */
    fun removeLocationListener(listener: AppConsentLocationListener)

    /**
     * External ids attached to the consent
     */
    var externalIds: Map<String, String>

    fun getRemoteTheme(): Flow<RemoteTheme?>

    /**
     * Callback counterpart of the Flow getRemoteTheme. onSuccess receives a non-null RemoteTheme,
     * whereas the Flow may emit null. Both lambdas default to no-ops, so a call with no arguments
     * gives the caller neither the theme nor any error.
     */
    fun getRemoteTheme(
        onSuccess: (RemoteTheme) -> Unit = {},
        onError: (Throwable) -> Unit = {}
    )

    /**
     * Emits a nullable RemoteTheme, so collectors must handle null just as with getRemoteTheme().
     */
    fun getRemoteThemeFromAssets(): Flow<RemoteTheme?>
    /**
     * local defaults to false, so callers that omit it always get the false behaviour. The result
     * is nullable, as in the other theme accessors.
     */
    fun getRemoteThemeFromServer(local: Boolean = false): Flow<RemoteTheme?>

}
