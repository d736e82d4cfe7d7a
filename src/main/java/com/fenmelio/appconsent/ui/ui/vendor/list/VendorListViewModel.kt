/*
 * Exposes one consentable, found by id in the consent flow from AppConsentCore, as LiveData that
 * starts at Loading and then reports Success or Error.
 */
package com.fenmelio.appconsent.ui.ui.vendor.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.fenmelio.appconsent.core.AppConsentCore
import com.fenmelio.appconsent.core.model.Consentable
import com.fenmelio.appconsent.ui.model.Response
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map

class VendorListViewModel(
    private val appConsentCore: AppConsentCore
) : ViewModel() {

    /**
     * Each consent value the flow emits produces a new result, so observers can see several
     * responses after Loading.
     */
    fun getConsentable(id: Int): LiveData<Response<Consentable>> = liveData {
        emit(Response.Loading())
        // A failure raised while getting or mapping the consent is reported as an Error response.
        appConsentCore.getConsent()
            .map { consent -> consent.consentables.firstOrNull { it.id == id } }
            .catch { emit(Response.Error(it)) }
            .collect {
                // Null here means no consentable has this id, for example id 7 when the list holds
                // only ids 1 and 2.
                if (it != null) emit(Response.Success(it))
                else emit(Response.Error(IllegalArgumentException("Consentable not found")))
            }
    }
}
