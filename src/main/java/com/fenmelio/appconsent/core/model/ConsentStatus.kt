package com.fenmelio.appconsent.core.model

/**
 * A consent decision; value is its code in the State and on the wire.
 */
enum class ConsentStatus(val value: Int) {
    UNDEFINED(-1),
    PENDING(0),
    ALLOWED(1),
    DISALLOWED(2),
    MIXED(3);

    companion object {
        /** An unknown code gives UNDEFINED. */
        fun getConsentStatus(value: Int): ConsentStatus = values().firstOrNull { it.value == value } ?: UNDEFINED
    }
}
