package com.fenmelio.appconsent.ui

import android.content.Context

import com.fenmelio.appconsent.core.AppConsentCore
import com.fenmelio.appconsent.core.listener.AppConsentLocationListener
import com.fenmelio.appconsent.core.listener.AppConsentNoticeListener
import com.fenmelio.appconsent.core.listener.AppConsentSetConsentableConsentsCallback
import com.fenmelio.appconsent.core.listener.AppConsentUpdateCallback
import com.fenmelio.appconsent.core.model.ConsentStatus
import com.fenmelio.appconsent.ui.di.UIInjector
import com.fenmelio.appconsent.ui.ui.geolocation.GeolocationActivity
import com.fenmelio.appconsent.ui.ui.load.LoadActivity

class AppConsentUI @JvmOverloads constructor(
    private val context: Context,
    appKey: String,
    theme: AppConsentTheme = AppConsentTheme.Builder(context).build(),
    cmpRequired: Boolean = false,
    onReady: (AppConsentUI) -> Unit = NoOpReadyHandler
) {

    private val mAppConsentCore: AppConsentCore
    private var mExternalData: Map<String, Any> = mapOf()

    init {
        // Within this lambda, this is the AppConsentUI instance, so onReady receives the wrapper
        // rather than the core.
        mAppConsentCore = AppConsentCore(context, appKey) {
            onReady(this)
        }
        // Runs after the core is assigned, so UIInjector is always given the built core together
        // with the theme.
        UIInjector.init(mAppConsentCore, theme)
    }

    /**
     * Add a geolocation status listener
     * @param listener listener to add
     */
    fun addGeolocationListener(listener: AppConsentLocationListener) =
        mAppConsentCore.addLocationListener(listener)

    /**
     * Add a notice status listener
     * @param listener listener to add
     */
    fun addNoticeListener(listener: AppConsentNoticeListener) =
        mAppConsentCore.addNoticeListener(listener)

    /**
     * Check for update
     * @param onResult called when refresh is done
     * @param error called when an error occurs
     */
    fun checkForUpdate(
        onResult: (isNewConsent: Boolean) -> Unit = NoOpUpdateResultHandler,
        error: (Throwable) -> Unit = NoOpUpdateErrorHandler
    ) =
        mAppConsentCore.checkForUpdate(onResult, error)

    /**
     * Overload for callers that cannot pass Kotlin lambdas. Both methods of the callback are
     * wrapped into the two lambdas the core expects.
     */
    fun checkForUpdate(callback: AppConsentUpdateCallback){
        mAppConsentCore.checkForUpdate(UpdateResultForwarder(callback),UpdateErrorForwarder(callback))
    }

    /**
     * Clears the consents
     */
    fun clearConsent() = mAppConsentCore.clearConsents()

    /**
     * Returns true if consent has been given by the user
     */
    fun consentGiven() = mAppConsentCore.consentGiven()

    /**
     * @param consentableId CMP id of the consentable
     * @return true if the consentable is allowed by user
     */
    fun consentableAllowed(consentableId: Int) = mAppConsentCore.consentableAllowed(consentableId)

    /**
     * Returns true if geolocation consent has been given by the user - false if not
     */
    fun geolocationConsentGiven() = mAppConsentCore.geolocationConsentGiven()

    /**
     * Optional external data
     */
    fun setExternalData(map: Map<String, Any>) {
        // Replaces the whole map. Keys from an earlier call are not merged in.
        mExternalData = map
    }

    fun getExternalData(): Map<String, Any> = mExternalData

    /**
     * External technical ids
     */
    var externalIds: Map<String, String>
        get() = mAppConsentCore.externalIds
        set(value) { mAppConsentCore.externalIds = value }

    /**
     * Displays the geolocation notice if alwaysShow is set or user location consents are needed
     * @return true if the notice activity was started
     */
    fun presentGeolocationNotice(alwaysShow: Boolean): Boolean {
        // The notice is skipped only when alwaysShow is false and the core reports no location
        // consent is needed.
        if (!alwaysShow && !mAppConsentCore.needUserLocationConsents()) {
            return false
        }
        // alwaysShow is also handed to the activity, so the screen knows it was forced.
        context.startActivity(GeolocationActivity.getStartIntent(context, alwaysShow))
        return true
    }

    /**
     * Displays the CMP notice if alwaysShow is set or user consents are needed
     * @return true if the notice activity was started
     */
    fun presentNotice(alwaysShow: Boolean): Boolean {
        // Same rule as the geolocation notice, but it checks needUserConsents instead.
        if (!alwaysShow && !mAppConsentCore.needUserConsents()) {
            return false
        }
        context.startActivity(LoadActivity.getStartIntent(context, alwaysShow))
        return true
    }

    /**
     * Remove the geolocation listener
     * @param listener listener to remove
     */
    fun removeGeolocationListener(listener: AppConsentLocationListener) =
        mAppConsentCore.removeLocationListener(listener)

    /**
     * Remove the notice listener
     * @param listener listener to remove
     */
    fun removeNoticeListener(listener: AppConsentNoticeListener) =
        mAppConsentCore.removeNoticeListener(listener)

    /**
     * Set the given user choices for consentable ids.
     *
     *  @param consents map consentable id <-> consent status
     *  @param success called when the consent is done
     *  @param error called when an error occurs during process
     */
    fun setConsentableConsents(
        consents: Map<Int, ConsentStatus>,
        success: () -> Unit = {},
        error: (Throwable) -> Unit = NoOpSetConsentErrorHandler
    ) =
        mAppConsentCore.setConsentableConsents(consents, success, error)

    /**
     * Callback-object overload. The success and error outcomes are routed to onSuccess and
     * onError.
     */
    fun setConsentableConsents(consents: Map<Int, ConsentStatus>, callback: AppConsentSetConsentableConsentsCallback){
        mAppConsentCore.setConsentableConsents(consents,SetConsentSuccessForwarder(callback),SetConsentErrorForwarder(callback))
    }

    /**
     * @param stackId CMP id of the stack
     * @return true if the stack is allowed by user
     */
    fun stackAllowed(stackId: Int) = mAppConsentCore.stackAllowed(stackId)

    /**
     * @param vendorId CMP id of the vendor
     * @return true if the vendor is allowed by user
     */
    fun vendorAllowed(vendorId: Int) = mAppConsentCore.vendorAllowed(vendorId)

}
