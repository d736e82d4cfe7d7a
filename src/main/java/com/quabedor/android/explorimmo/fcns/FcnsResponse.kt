/*
 * Wraps a single id string, the only field of this response model.
 */
package com.quabedor.android.explorimmo.fcns

data class FcnsResponse(
    val id: String
)
