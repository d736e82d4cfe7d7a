/*
 * Maps the State's vendor reducers into Vendor models, sorted by lowercased name in the default
 * locale. A null State, consents or vendor list yields an empty list. A vendor with a null iabId
 * is marked as extra.
 */
package com.fenmelio.appconsent.core.model.mapper

import com.fenmelio.appconsent.core.model.ConsentStatus
import com.fenmelio.appconsent.core.model.Vendor
import com.fenmelio.appconsent.core.model.reducer.State
import java.util.Locale

internal class VendorMapper : Mapper<State, List<Vendor>> {

    override fun mapFrom(data: State?): List<Vendor> {
        return data?.consents?.vendors?.map { vendor ->
            Vendor(
                id = vendor.id,
                extraId = vendor.extraId,
                name = vendor.name,
                policyUrl = vendor.policyUrl,
                isExtraVendor = vendor.iabId == null,
                status = ConsentStatus.getConsentStatus(vendor.status),
                legIntStatus = ConsentStatus.getConsentStatus(vendor.legintStatus)
            )
        }?.sortedBy { it.name.lowercase(Locale.getDefault()) } ?: listOf()
    }
}
