/*
 * Holds a fee scale URL and a flag saying whether it is a file.
 */
package com.quabedor.android.explorimmo.data.model.agencies

data class AgencyFees(
    val fee_scale_is_file: Boolean,
    val fee_scale_url: String
)
