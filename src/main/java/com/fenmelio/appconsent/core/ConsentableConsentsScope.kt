package com.fenmelio.appconsent.core

import com.fenmelio.appconsent.core.model.ConsentStatus
import kotlinx.coroutines.channels.SendChannel

/**
 * What one bulk setConsentableConsents works on: the statuses to set, the core, the channel an
 * error closes, and the callback run once the consents are saved.
 */
internal class ConsentableConsentsScope(
    val statuses: Map<Int, ConsentStatus>,
    val common: AppConsentCommon,
    val channel: SendChannel<*>,
    val onComplete: () -> Unit
)
