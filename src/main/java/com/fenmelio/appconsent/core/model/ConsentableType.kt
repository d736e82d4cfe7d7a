package com.fenmelio.appconsent.core.model

/**
 * The kind of a Consentable; EXTRA_ kinds have no IAB id, STACK is a stack shown as a Consentable.
 */
enum class ConsentableType {
    PURPOSE,
    EXTRA_PURPOSE,
    FEATURE,
    EXTRA_FEATURE,
    SPECIAL_FEATURE,
    EXTRA_SPECIAL_FEATURE,
    SPECIAL_PURPOSE,
    EXTRA_SPECIAL_PURPOSE,
    UNKNOWN,
    STACK
}
