package com.fenmelio.appconsent.core

import com.fenmelio.appconsent.core.model.ConsentStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest

internal class ConsentStatusLambda(private val scope: ConsentableConsentsScope) {
    fun invoke(key: Int): Flow<Boolean> {
        // A key with no stored status is set as UNDEFINED.
        val status = scope.statuses[key]
        // store the status, then save consents after the last key
        return scope.common
            .setConsentableStatus(key, status ?: ConsentStatus.UNDEFINED)
            .flatMapLatest {
                // Only the last key saves, so three keys give one save; earlier keys emit nothing.
                if (key == scope.statuses.keys.last()) {
                    // save consents at the end
                    scope.common.saveConsents(false)
                } else {
                    // else, map boolean to empty flow
                    emptyFlow()
                }
            }
    }
}
