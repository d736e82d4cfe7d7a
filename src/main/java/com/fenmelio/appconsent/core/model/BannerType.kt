package com.fenmelio.appconsent.core.model

/**
 * Which geolocation banner a Consentable belongs to, if any.
 */
enum class BannerType {
    GEOLOCATION_AD,
    GEOLOCATION_MARKET,
    NONE
}
