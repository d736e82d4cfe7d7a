/*
 * Gives the refine-by-vendor tabs AppConsentCore's vendor list as it stands, with no loading state
 * or filtering.
 */
package com.fenmelio.appconsent.ui.ui.vendor

import androidx.lifecycle.ViewModel
import com.fenmelio.appconsent.core.AppConsentCore
import com.fenmelio.appconsent.core.model.Vendor

/**
 * The vendors of the refine-by-vendor screen.
 */
class VendorViewModel(private val appConsentCore: AppConsentCore) : ViewModel() {

    fun getVendors(): List<Vendor> = appConsentCore.vendors
}
