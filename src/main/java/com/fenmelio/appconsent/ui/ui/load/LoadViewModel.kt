/*
 * Exposes the remote theme as LiveData that starts with Loading, then reports a theme result each
 * time consent is emitted.
 */
package com.fenmelio.appconsent.ui.ui.load

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.fenmelio.appconsent.core.AppConsentCore
import com.fenmelio.appconsent.core.model.RemoteTheme
import com.fenmelio.appconsent.ui.model.Response
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapLatest

class LoadViewModel(private val appConsentCore: AppConsentCore) : ViewModel() {
    val theme: LiveData<Response<RemoteTheme>> = liveData {
        emit(Response.Loading())
        // flatMapLatest cancels any theme request still running when getConsent emits again.
        appConsentCore.getConsent().flatMapLatest {
            appConsentCore.getRemoteTheme()
        }.catch {
            // Any upstream failure ends the flow after this single Error.
            emit(Response.Error(it))
        }.collect {
            // A null theme is reported as an Error, not a Success.
            emit(if (it != null) Response.Success(it) else Response.Error(IllegalStateException("No theme")))
        }
    }
}
