package com.fenmelio.appconsent.core.provider

/**
 * The Xchange state: the user data the app hands over, shipped with the location.
 */
internal class XChangeProvider {
    var userData: Map<String, String> = emptyMap()
}
