package com.fenmelio.appconsent.ui.ui.consentable.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.fenmelio.appconsent.core.AppConsentCore
import com.fenmelio.appconsent.core.model.Consent
import com.fenmelio.appconsent.core.model.ConsentStatus
import com.fenmelio.appconsent.core.model.Consentable
import com.fenmelio.appconsent.core.model.ConsentableType
import com.fenmelio.appconsent.ui.model.Response
import com.fenmelio.appconsent.ui.model.mapper.StackMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

/**
 * The consentables of the notice, the geolocation notice and the detail screen, and the user's
 * choices on them. A stack is shown as a Consentable of type STACK.
 */
class ConsentableDetailViewModel(private val appConsentCore: AppConsentCore) : ViewModel() {

    val consent: Consent?
        get() = appConsentCore.consentInCache

    fun getConsentable(id: Int, type: ConsentableType): Consentable =
        if (type == ConsentableType.STACK) {
            StackMapper().mapFrom(consent!!.stacks.first { it.id == id })
        } else {
            appConsentCore.consentablesInCache.first { it.id == id && it.type == type }
        }

    fun setConsentableStatus(id: Int, type: ConsentableType, status: ConsentStatus): LiveData<Response<*>> =
        respond(listOf(statusFlow(id, type, status)))

    fun setConsentablesStatus(consentables: List<Consentable>, status: ConsentStatus): LiveData<Response<*>> =
        respond(consentables.map { statusFlow(it.id, it.type, status) })

    /** The core keeps no legitimate-interest switch per consentable: each LI vendor is set. */
    fun rejectLITVendors(id: Int, type: ConsentableType, reject: Boolean): LiveData<Response<*>> =
        respond(getConsentable(id, type).vendors.filter { it.isLegVendor }.map {
            appConsentCore.setVendorStatus(it.id, if (reject) ConsentStatus.DISALLOWED else ConsentStatus.ALLOWED)
        })

    fun saveConsents(): LiveData<Response<*>> = respond(listOf(appConsentCore.saveConsents()))

    private fun statusFlow(id: Int, type: ConsentableType, status: ConsentStatus): Flow<Boolean> =
        if (type == ConsentableType.STACK) appConsentCore.setStackStatus(id, status)
        else appConsentCore.setConsentableStatus(id, status)

    /** Runs the flows one after the other, then answers Success, or Error on the first failure. */
    private fun respond(flows: List<Flow<Boolean>>): LiveData<Response<*>> = liveData {
        emit(Response.Loading<Boolean>())
        try {
            flows.forEach { it.collect() }
            emit(Response.Success(true))
        } catch (e: Exception) {
            emit(Response.Error<Boolean>(e))
        }
    }
}
