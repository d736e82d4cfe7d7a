package com.fenmelio.appconsent.core.util

import com.fenmelio.appconsent.core.model.ConsentStatus
import com.fenmelio.appconsent.core.model.reducer.State

/** IAB id of the special feature "precise geolocation data". */
private const val GEOLOCATION_SPECIAL_FEATURE = 1

/**
 * True once the user has decided on the geolocation special feature.
 */
internal fun State.specialFeatureGeolocationSet(): Boolean =
    consents?.consentables.orEmpty().any {
        it.type == 2 && it.iabId == GEOLOCATION_SPECIAL_FEATURE && it.status != ConsentStatus.PENDING.value
    }
