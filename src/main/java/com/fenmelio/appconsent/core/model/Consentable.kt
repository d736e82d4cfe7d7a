package com.fenmelio.appconsent.core.model

import kotlinx.serialization.Serializable

/**
 * A purpose, feature or special feature (or a stack, for the UI) with the user's decision.
 */
@Serializable
data class Consentable(
    val id: Int,
    val extraId: String? = null,
    val name: Map<String, String>,
    val description: Map<String, String>,
    val descriptionLegal: Map<String, String>,
    val type: ConsentableType,
    val bannerType: BannerType = BannerType.NONE,
    val vendors: List<Vendor>,
    var status: ConsentStatus,
    val legIntStatus: ConsentStatus
) {
    /** True for the consentables of the geolocation banners. */
    val isGeolocation: Boolean
        get() = bannerType != BannerType.NONE
}
