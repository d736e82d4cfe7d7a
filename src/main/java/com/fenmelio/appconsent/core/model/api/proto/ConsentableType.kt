package com.fenmelio.appconsent.core.model.api.proto

/**
 * The consentable type codes of the vendor list.
 */
internal enum class ConsentableType(val value: Int) {
    PURPOSE(0),
    FEATURE(1),
    SPECIAL_FEATURE(2),
    SPECIAL_PURPOSE(3)
}
