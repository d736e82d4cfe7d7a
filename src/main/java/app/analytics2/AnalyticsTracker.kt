package app.analytics2

import com.quabedor.android.explorimmo.data.model.ad.RealEstate
import com.quabedor.android.explorimmo.data.model.adSearch.SearchParams
import com.batch.android.Batch
import com.batch.android.BatchEventData
import java.util.Locale

/**
 * Writes search and ad activity to Batch as events, user attributes and tag collections. Every
 * editor change is saved on its own.
 */
object AnalyticsTracker {
    const val SEARCHED_PROPERTY_TRANSACTION = "searched_property_transaction"
    private const val SEARCHED_PROPERTY_LOCATION = "searched_property_location"
    private const val SEARCHED_PROPERTY_TYPE = "searched_property_type"
    private const val SEARCHED_PROPERTY_OPTIONS = "searched_property_options"

    // Batch user attributes
    private const val LAST_SEARCHED_TYPE = "last_searched_type"
    private const val LAST_SEARCHED_PRICE_MIN = "last_searched_min_price"
    private const val LAST_SEARCHED_PRICE_MAX = "last_searched_max_price"
    private const val LAST_SEARCHED_SURFACE_MIN = "last_searched_min_surface"
    private const val LAST_SEARCHED_SURFACE_MAX = "last_searched_max_surface"
    private const val LAST_SEARCHED_ROOM_NUMBER = "last_searched_room_number"
    private const val LAST_SEARCHED_BEDROOM_NUMBER = "last_searched_bedroom_number"

    /** Function replaces list of tags on [tag]
     *
     * @param tag A tag key / index to replace a list of tags on
     * @param tags A list of strings to be added to the tag
     */
    fun replaceTags(tag: String, tags: ArrayList<out String?>?) {
        // The collection is cleared first, even when tags is null, so tags left over from an
        // earlier search never remain alongside the new ones.
        Batch.User.editor().clearTagCollection(tag).save()
        tags?.let {
            for (value in it) {
                // Each element must be non-null or !! throws. Characters up to space are trimmed
                // from both ends and the result is lowercased with the default locale, so " Paris
                // " becomes "paris".
                Batch.User.editor().addTag(tag, value!!.trim { it <= ' ' }.lowercase(Locale.getDefault())).save()
            }
        }
    }

    /* Ad Events */

    fun trackAdEvent(eventTitle: String, realEstate: RealEstate) {
        val eventData = BatchEventData()
        eventData.put("id", realEstate.id)
        eventData.put("transaction_type", realEstate.transactionType)
        eventData.put("location", realEstate.location.city)
        eventData.put("property_type", realEstate.type)
        eventData.put("agency", realEstate.client.brandName)
        eventData.put("agencyId", realEstate.client.clientId)

        Batch.User.trackEvent(eventTitle, null, eventData)
    }


    /* Search Events */

    /** Tracks a search event and updates user attributes */
    fun trackSearch(eventTitle: String, searchParams: SearchParams) {
        val eventData = BatchEventData()
        // Only the first location, type and option go into the event. A null or empty list leaves
        // that key out.
        eventData.put("transaction_type", searchParams.transaction)

        searchParams.locations?.let {
            if (it.isNotEmpty()) {
                eventData.put("location", it[0])
            }
        }

        // Show only main selected property type
        searchParams.estateType?.let {
            if (it.isNotEmpty()) {
                eventData.put("property_type", it[0].title)
            }
        }

        // Show only main selected filter
        searchParams.options?.let {
            if (it.isNotEmpty()) {
                eventData.put("options", it[0])
            }
        }

        // The event is sent before the user attributes and tags below are updated.
        Batch.User.trackEvent(eventTitle, null, eventData)

        /* Update last search user attributes */
        // Update property types list
        searchParams.estateType?.let {
            // joinToString joins each element's toString with ", ". The tags further down use
            // title instead.
            Batch.User.editor()
                .setAttribute(LAST_SEARCHED_TYPE, it.joinToString())
                .save()
        }

        // Update surface search attributes
        if (searchParams.areaMin > 0) Batch.User.editor().setAttribute(
            LAST_SEARCHED_SURFACE_MIN, searchParams.areaMin.toLong())
            .save()
        if (searchParams.areaMax > 0) Batch.User.editor().setAttribute(
            LAST_SEARCHED_SURFACE_MAX, searchParams.areaMax.toLong())
            .save()

        // Update price search attributes
        if (searchParams.priceMin > 0) Batch.User.editor().setAttribute(
            LAST_SEARCHED_PRICE_MIN, searchParams.priceMin.toLong())
            .save()
        if (searchParams.priceMax > 0) Batch.User.editor().setAttribute(
            LAST_SEARCHED_PRICE_MAX, searchParams.priceMax.toLong())
            .save()

        // Update number of room search attributes
        if (searchParams.minRoom > 0) Batch.User.editor().setAttribute(
            LAST_SEARCHED_ROOM_NUMBER, searchParams.minRoom)
            .save()
        if (searchParams.minBedRoom > 0) Batch.User.editor().setAttribute(
            LAST_SEARCHED_BEDROOM_NUMBER, searchParams.minBedRoom)
            .save()

        /* Replace the list of tags set on the user */
        // Replace searched transaction type tag
        replaceTags( SEARCHED_PROPERTY_TRANSACTION, arrayListOf(searchParams.transaction))

        // Replace searched locations list tags
        replaceTags(SEARCHED_PROPERTY_LOCATION, searchParams.locations)

        // Replace property type tags
        replaceTags(
            SEARCHED_PROPERTY_TYPE,
            searchParams.estateType?.map { it.title }.let {
                // A null type list becomes an empty list, which clears the type tags.
                ArrayList(
                    it ?: listOf()
                )
            }
        )

        // Replace property options tags
        replaceTags(
            SEARCHED_PROPERTY_OPTIONS,
            searchParams.options
        )
    }
}
