package com.fenmelio.appconsent.core

/**
 * What one bulk setConsentableConsents works on: the run itself, with its statuses, core, channel
 * and completion callback.
 */
internal typealias ConsentableConsentsScope = SetConsentableConsents
