/*
 * Builds a complete ad for the database and use-case tests, with every field set to fixed values.
 * Only the id, the three list times, the photos and the origin site change between ads. The photo
 * count in the images follows the photo list and is zero when the list is null.
 */
package app.data.dao

import com.quabedor.android.explorimmo.data.model.ad.Client
import com.quabedor.android.explorimmo.data.model.ad.ClientImage
import com.quabedor.android.explorimmo.data.model.ad.Images
import com.quabedor.android.explorimmo.data.model.ad.Location
import com.quabedor.android.explorimmo.data.model.ad.Photo
import com.quabedor.android.explorimmo.data.model.ad.RealEstate

/** An ad as the web service gives it, with the list times the app keeps. */
fun testAd(
    id: String,
    bookmarkTime: Long = 0,
    viewedTime: Long = 0,
    diTime: Long = 0,
    photos: ArrayList<Photo>? = arrayListOf(),
    originSite: String = "explorimmo",
): RealEstate {
    // One location serves both as the agency's address and as the ad's place, so the two are equal
    // on every ad.
    val place = Location("1 rue A", "Lyon", "France", "FR", "Rhône", "69", 7, "Lyon (69)", 45.76, 4.83, "69001", 1)
    return RealEstate(
        id = id, area = 72.5, bathRoomCount = 1, bedRoomCount = 2,
        client = Client("Brand", "agency@example.org", 42, place, "http://x/logo.png", "Agence A", "0102030405", "http://x"),
        clientImage = ClientImage(1, arrayListOf("http://x/1.jpg")), description = "Un appartement",
        groundAreaLabel = "", images = Images(null, photos, photos?.size ?: 0, null), location = place,
        locationNormalized = "lyon-69001", options = arrayListOf("balcon"), originSite = originSite,
        priceLabel = "250 000 €", priceMinLabel = "", roomCountLabel = "3 pièces", type = "appartement",
        updatedAt = "2021-03-05T10:00:00", transactionType = "vente",
        bookmarkTime = bookmarkTime, viewedTime = viewedTime, diTime = diTime
    )
}
