/*
 * Reports the progress of accepting or refusing all consents through AppConsentCore as two
 * separate LiveData streams. Each call first posts Loading. It then chains getConsent into the
 * accept or refuse step and into saveConsents, posting Success for each emitted result or Error if
 * any step throws. The work runs in viewModelScope, which is cancelled when the ViewModel is
 * cleared.
 */
package com.fenmelio.appconsent.ui.ui.introduction

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenmelio.appconsent.core.AppConsentCore
import com.fenmelio.appconsent.ui.model.Response
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

class IntroductionViewModel(private val appConsentCore: AppConsentCore) : ViewModel() {

    private val _acceptAll = MutableLiveData<Response<Boolean>>()
    val acceptAll: LiveData<Response<Boolean>> = _acceptAll

    private val _refuseAll = MutableLiveData<Response<Boolean>>()
    val refuseAll: LiveData<Response<Boolean>> = _refuseAll

    /**
     * The flag is passed unchanged to appConsentCore.acceptAll and defaults to false.
     */
    fun acceptAll(flag : Boolean = false) {
        viewModelScope.launch {
            // Setting value directly works because viewModelScope runs on the main dispatcher.
            _acceptAll.value = Response.Loading()
            // Each consent emission runs accept and then save. flatMapLatest cancels a step still
            // running when a newer consent arrives, so only the latest one is saved.
            appConsentCore.getConsent()
                .flatMapLatest { appConsentCore.acceptAll(flag) }
                .flatMapLatest { appConsentCore.saveConsents() }
                .catch {
                    // catch ends the flow, so no Success follows an Error from this call.
                    _acceptAll.value = Response.Error(it)
                }.collect {
                    _acceptAll.value = Response.Success(it)
                }
        }
    }

    fun refuseAll() {
        viewModelScope.launch {
            _refuseAll.value = Response.Loading()
            // Mirrors acceptAll without a flag, publishing to its own LiveData so refuse results
            // never reach acceptAll observers.
            appConsentCore.getConsent()
                .flatMapLatest { appConsentCore.refuseAll() }
                .flatMapLatest { appConsentCore.saveConsents() }
                .catch {
                    _refuseAll.value = Response.Error(it)
                }.collect {
                    _refuseAll.value = Response.Success(it)
                }
        }
    }
}
