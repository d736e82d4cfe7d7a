/*
 * Exposes the consent library's public API on Android by forwarding every property and call to one
 * AppConsentCommon instance that is created during construction. The constructor wraps the Context
 * in ContextCore and passes the app key, the debug flag and a ready callback to that shared part.
 * All state, such as cached consents, vendors, external ids and listeners, is reached through it,
 * and this class keeps no copy of its own. Several operations come in two forms, a success/error
 * callback pair and a Flow, and each form calls the AppConsentCommon method of the same name.
 */
package com.fenmelio.appconsent.core

import android.content.Context
import com.fenmelio.appconsent.core.listener.AppConsentLocationListener
import com.fenmelio.appconsent.core.listener.AppConsentNoticeListener
import com.fenmelio.appconsent.core.model.Consent
import com.fenmelio.appconsent.core.model.ConsentStatus
import com.fenmelio.appconsent.core.model.Consentable
import com.fenmelio.appconsent.core.model.RemoteTheme
import com.fenmelio.appconsent.core.model.Vendor
import com.fenmelio.appconsent.core.util.ContextCore
import kotlinx.coroutines.flow.Flow

/**
 * onReady defaults to a no-op. It is wrapped so that it receives this AppConsentCore rather than
 * the shared part, which lets callers keep working with the public type.
 */
class AppConsentCore(context: Context,
                     appKey: String,
                     debug: Boolean = false,
                     onReady: (AppConsentCore) -> Unit = {}
) : AppConsentCorePremium {

        // versionName reads from AppConsentCommon at class level, so it needs no instance, context
        // or app key.
        companion object {
                /* Return this library version */
                fun versionName(): String {
                        return AppConsentCommon.versionName()
                }
        }

        /* Shared library part */
        private val mAppConsentCommon: AppConsentCommon = AppConsentCommon(ContextCore(context), appKey, debug, { onReady(this) })

        /*
                GDPR Area
                ---------
         */
        override val purposeConsents: String
                get() = mAppConsentCommon.purposeConsents
        // Each GDPR property has a custom getter with no backing field, so every read fetches the
        // value from the shared part at that moment. Nothing is cached here.
        override val vendorConsents: String
                get() = mAppConsentCommon.vendorConsents
        override val vendors: List<Vendor>
                get() = mAppConsentCommon.vendors
        override val purposeLegitimateInterests: String
                get() = mAppConsentCommon.purposeLegitimateInterests
        override val vendorLegitimateInterests: String
                get() = mAppConsentCommon.vendorLegitimateInterests
        override val consentString: String
                get() = mAppConsentCommon.consentString
        override val specialFeatureOptIns: String
                get() = mAppConsentCommon.specialFeatureOptIns
        override val consentablesInCache: List<Consentable>
                get() = mAppConsentCommon.consentablesInCache
        // The setter hands the map to the shared part exactly as given. Nothing is copied, merged
        // or checked at this level.
        override var externalIds : Map<String,String>
                get() = mAppConsentCommon.externalIds
                set(value) {
                        mAppConsentCommon.externalIds = value
                }
        override val isSubjectToGDPR: Boolean
                get() = mAppConsentCommon.isSubjectToGDPR

        // This callback form and the Flow overload below reach the same consent through two styles
        // of delivery.
        override fun getConsent(success: (Consent) -> Unit, error: (Throwable) -> Unit ) {
                mAppConsentCommon.getConsent(success, error)
        }

        override fun getConsent(): Flow<Consent> {
                return mAppConsentCommon.getConsent()
        }

        // This value is nullable, so callers must handle the case where no consent is held in the
        // cache.
        override val consentInCache: Consent?
                get() = mAppConsentCommon.consentInCache

        // The outcome arrives only through the two callbacks. The Boolean reports whether the
        // consent was updated.
        override fun checkForUpdate(callback: (consentUpdated: Boolean) -> Unit, error: (Throwable) -> Unit ) {
                mAppConsentCommon.checkForUpdate(callback = callback, error = error)
        }

        override fun vendorAllowed(vendorId: Int): Boolean {
                return mAppConsentCommon.vendorAllowed(vendorId)
        }

        override fun stackAllowed(stackId: Int): Boolean {
                return mAppConsentCommon.stackAllowed(stackId)
        }

        override fun consentableAllowed(consentableId: Int): Boolean {
                return mAppConsentCommon.consentableAllowed(consentableId)
        }

        override fun needUserConsents(): Boolean {
                return mAppConsentCommon.needUserConsents()
        }

        override fun consentGiven(): Boolean {
                return mAppConsentCommon.consentGiven()
        }

        // The method name differs from the one it reads: it returns the shared part's isSyncNeeded
        // property.
        override fun syncIsNeeded(): Boolean {
                return mAppConsentCommon.isSyncNeeded
        }

        // On success, the callback carries no value. Failures come only through error.
        override fun syncData(success: () -> Unit, error: (Throwable) -> Unit) {
                mAppConsentCommon.syncData(success, error)
        }

        override fun clearConsents() {
                mAppConsentCommon.clearConsents()
        }

        override fun saveConsents(complete: (Boolean) -> Unit, error: (Throwable) -> Unit) {
                mAppConsentCommon.saveConsents(complete, error)
        }

        // This is the Flow counterpart of the callback saveConsents above. It emits the Boolean
        // that the callback form passes to complete.
        override fun saveConsents(): Flow<Boolean> {
                return mAppConsentCommon.saveConsents()

        }

        // The vendor, stack and consentable setters all return Flow<Boolean> and pass
        // minDaysToReAsk on unchanged.
        override fun setVendorStatus(vendorId: Int, status: ConsentStatus, minDaysToReAsk: Boolean) : Flow<Boolean> {
                return mAppConsentCommon.setVendorStatus(vendorId, status, minDaysToReAsk)
        }

        override fun setStackStatus(stackId: Int, status: ConsentStatus, minDaysToReAsk: Boolean) : Flow<Boolean> {
                return mAppConsentCommon.setStackStatus(stackId, status, minDaysToReAsk)
        }

        override fun setConsentableStatus(consentableId: Int, status: ConsentStatus, minDaysToReAsk: Boolean) : Flow<Boolean> {
                return mAppConsentCommon.setConsentableStatus(consentableId, status, minDaysToReAsk)
        }

        // acceptAll and refuseAll take only the minDaysToReAsk flag and apply one decision through
        // the shared part.
        override fun acceptAll(minDaysToReAsk: Boolean) : Flow<Boolean> {
                return mAppConsentCommon.acceptAll(minDaysToReAsk)
        }

        override fun refuseAll(minDaysToReAsk: Boolean) : Flow<Boolean> {
                return mAppConsentCommon.refuseAll(minDaysToReAsk)

        }

        // The map is keyed by consentable id, so each id can carry only one status per call.
        override fun setConsentableConsents(consents: Map<Int, ConsentStatus>, success: () -> Unit, error: (Throwable) -> Unit) {
                mAppConsentCommon.setConsentableConsents(consents, success, error)
        }

        /*
                Theme Area
                ----------
         */
        override fun getRemoteTheme(success: (RemoteTheme) -> Unit, error: (Throwable) -> Unit) {
                mAppConsentCommon.getRemoteTheme(success, error)
        }

        // The Flow form emits a nullable RemoteTheme, while the callback form above hands success
        // a non-null theme.
        override fun getRemoteTheme(): Flow<RemoteTheme?> {
                return mAppConsentCommon.getRemoteTheme()
        }

        // The theme comes from the server here and from bundled assets in the next method. Both
        // return the same nullable Flow type.
        override fun getRemoteThemeFromServer(minDaysToReAsk: Boolean) : Flow<RemoteTheme?> {
                return mAppConsentCommon.getRemoteThemeFromServer(minDaysToReAsk)

        }

        override fun getRemoteThemeFromAssets() : Flow<RemoteTheme?> {
                return mAppConsentCommon.getRemoteThemeFromAssets()

        }

        override fun getNoticeExpirationTime(): Long {
                return mAppConsentCommon.getNoticeExpirationTime()
        }

        // Listeners are registered in the shared part. Removing one requires passing the same
        // listener object that was added.
        override fun addNoticeListener(listener: AppConsentNoticeListener) {
                mAppConsentCommon.addNoticeListener(listener)
        }

        override fun removeNoticeListener(listener: AppConsentNoticeListener) {
                mAppConsentCommon.removeNoticeListener(listener)
        }

        override fun addLocationListener(listener: AppConsentLocationListener) {
                mAppConsentCommon.addLocationListener(listener)
        }

        override fun removeLocationListener(listener: AppConsentLocationListener) {
                mAppConsentCommon.removeLocationListener(listener)
        }

        // The location checks mirror needUserConsents and consentGiven but ask about location
        // consent.
        override fun needUserLocationConsents(): Boolean {
                return mAppConsentCommon.needUserLocationConsents()
        }

        override fun geolocationConsentGiven(): Boolean {
                return mAppConsentCommon.geolocationConsentGiven()
        }

}
