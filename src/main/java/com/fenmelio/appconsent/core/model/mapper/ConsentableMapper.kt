/*
 * Turns a reducer State into a list of Consentable models, one per consentable reducer and in the
 * same order. mapFrom drives the work: for each consentable it gathers the linked vendors, derives
 * a type from the numeric type code plus whether an IAB id is present, and takes a banner type
 * from the vendor list's geolocation id sets. The mapped vendors start as PENDING and are sorted
 * by lowercased name. A null State, consents or consentables list yields an empty list.
 */
package com.fenmelio.appconsent.core.model.mapper

import com.fenmelio.appconsent.core.model.BannerType
import com.fenmelio.appconsent.core.model.ConsentStatus
import com.fenmelio.appconsent.core.model.Consentable
import com.fenmelio.appconsent.core.model.ConsentableType
import com.fenmelio.appconsent.core.model.Vendor
import com.fenmelio.appconsent.core.model.reducer.State
import com.fenmelio.appconsent.core.model.reducer.VendorListReducer
import com.fenmelio.appconsent.core.model.reducer.VendorReducer
import java.util.Locale

internal class ConsentableMapper : Mapper<State, List<Consentable>> {

    /**
     * geolocAds is checked before geolocMarkets, so an id found in both sets maps to
     * GEOLOCATION_AD, and an id found in neither maps to NONE.
     */
    private fun mapBannerType(consentableId: Int, vendorListReducer: VendorListReducer): BannerType {
        return when {
            vendorListReducer.geolocAds.contains(consentableId) -> {
                BannerType.GEOLOCATION_AD
            }
            vendorListReducer.geolocMarkets.contains(consentableId) -> {
                BannerType.GEOLOCATION_MARKET
            }
            else -> {
                BannerType.NONE
            }
        }
    }

    /**
     * Type codes 0 to 3 select purpose, feature, special feature and special purpose. A null iabId
     * selects the EXTRA_ variant, so type 2 with no iabId gives EXTRA_SPECIAL_FEATURE. Any other
     * code gives UNKNOWN whatever the iabId.
     */
    private fun mapConsentableType(type: Int, iabId: Int?): ConsentableType {
        return when (type) {
            0 -> {
                if (iabId != null) {
                    ConsentableType.PURPOSE
                } else {
                    ConsentableType.EXTRA_PURPOSE
                }
            }
            1 -> {
                if (iabId != null) {
                    ConsentableType.FEATURE
                } else {
                    ConsentableType.EXTRA_FEATURE
                }
            }
            2 -> {
                if (iabId != null) {
                    ConsentableType.SPECIAL_FEATURE
                } else {
                    ConsentableType.EXTRA_SPECIAL_FEATURE
                }
            }
            3 -> {
                if (iabId != null) {
                    ConsentableType.SPECIAL_PURPOSE
                } else {
                    ConsentableType.EXTRA_SPECIAL_PURPOSE
                }
            }
            else -> {
                ConsentableType.UNKNOWN
            }
        }
    }

    private fun mapVendors(consentableId: Int, vendorReducers: List<VendorReducer>): List<Vendor> {
        // The sort uses the default locale's lowercase, so the vendor order can differ between
        // device locales.
        return vendorReducers
            .filter { vendorReducer ->
                with(vendorReducer) {
                    // A vendor is kept if it lists the consentable under consent or under
                    // legitimate interest. isLegVendor is true whenever the consentable is in
                    // legintables, even if it is also in consentables.
                    consentables.contains(consentableId) || legintables.contains(consentableId)
                }
            }
            .map { consentity ->
                Vendor(
                    id = consentity.id,
                    name = consentity.name,
                    policyUrl = consentity.policyUrl,
                    isLegVendor = consentity.legintables.contains(consentableId),
                    isExtraVendor = consentity.iabId == null,
                    status = ConsentStatus.PENDING
                )
            }
            .sortedBy { it.name.lowercase(Locale.getDefault()) }
    }

    override fun mapFrom(data: State?): List<Consentable> {
        // The non-null assertion on consents is only reached inside map, after the safe-call chain
        // has already seen consents as non-null.
        return data?.consents?.consentables?.map { consentableReducer ->
            Consentable(
                id = consentableReducer.id,
                extraId = consentableReducer.extraId,
                name = consentableReducer.name.values,
                description = consentableReducer.description.values,
                descriptionLegal = consentableReducer.descriptionLegal.values,
                vendors = mapVendors(consentableReducer.id, data.consents!!.vendors),
                type = mapConsentableType(consentableReducer.type, consentableReducer.iabId),
                bannerType = mapBannerType(consentableReducer.id, data.vendorList),
                status = ConsentStatus.getConsentStatus(consentableReducer.status),
                legIntStatus = ConsentStatus.getConsentStatus(consentableReducer.legintStatus)
            )
        } ?: listOf()
    }

}
