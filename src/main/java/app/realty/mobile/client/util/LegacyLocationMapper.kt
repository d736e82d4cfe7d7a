package app.realty.mobile.client.util

import com.quabedor.android.explorimmo.legacy.City

/**
 * Turns a place label of the old app ("Aix-en-Provence (13100)", "Alsace (67)", "France") into the
 * form that today's searches hold: the label with its department code, "Aix-en-Provence (13)".
 */
object LegacyLocationMapper {
    fun convert(legacyLocation: String): String =
        City.getInstance(legacyLocation)?.let { City.getString(it.originalvalue, it.department, null) } ?: legacyLocation
}
