package com.fenmelio.appconsent.core.model.reducer

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

/**
 * The vendor list the collector sends in its hello reply; geolocAds and geolocMarkets name the
 * consentables of the two geolocation banners.
 */
@Serializable
data class VendorListReducer(
    @ProtoNumber(1) val gvlVersion: Int = 0,
    @ProtoNumber(2) val consentables: List<ConsentableReducer> = emptyList(),
    @ProtoNumber(3) val stacks: List<StackReducer> = emptyList(),
    @ProtoNumber(4) val vendors: List<VendorReducer> = emptyList(),
    @ProtoNumber(5) val geolocAds: List<Int> = emptyList(),
    @ProtoNumber(6) val geolocMarkets: List<Int> = emptyList()
)
