/*
 * Collects getConsent(false) on Dispatchers.Default and, for each result, decides whether consents
 * need updating. It stores that flag in needToUpdate and then passes it to onResult. Upstream
 * errors go to onError.
 */
package com.fenmelio.appconsent.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn

internal suspend fun AppConsentCommon.checkForUpdateCoroutine(
    onError: (Throwable) -> Unit,
    gvlVersion: Int,
    cmpHash: String,
    onResult: (Boolean) -> Unit
) {
    suspend fun checkForUpdate() {
        getConsent(false)
            .flowOn(Dispatchers.Default)
            .catch { e ->
                onError(e)
            }.collect {
                // True if the GVL version or cmpHash differ or needUserConsents is true; a null
                // helloReply makes both comparisons true.
                val up = mConfigurationProvider.helloReply?.vendorList?.gvlVersion != gvlVersion ||
                        mConfigurationProvider.helloReply?.cmpHash != cmpHash ||
                        needUserConsents()

                mConsentProvider.needToUpdate = up
                onResult(up)
            }
    }
    checkForUpdate()
}
