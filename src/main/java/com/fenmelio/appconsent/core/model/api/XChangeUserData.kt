package com.fenmelio.appconsent.core.model.api

/**
 * User data the app hands to Xchange, sent as the data map of a ship request.
 */
data class XChangeUserData(
    val data: Map<String, String> = emptyMap()
)
