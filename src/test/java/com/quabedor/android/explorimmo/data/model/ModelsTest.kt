/*
 * Checks SearchParams and the ad model on their own, with no screens. It covers three things. Each
 * new search gets its own estate-type list. Every field listed survives a Parcel round trip. An
 * ad's date label follows from its updatedAt timestamp.
 */
package com.quabedor.android.explorimmo.data.model

import android.os.Parcel
import app.data.dao.testAd
import com.quabedor.android.explorimmo.data.model.adSearch.Client
import com.quabedor.android.explorimmo.data.model.adSearch.SearchParams
import com.quabedor.android.explorimmo.legacy.ParameterItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class ModelsTest {

    @Test
    fun everySearchStartsWithItsOwnEstateTypes() {
        // Clearing one instance's list must leave a new instance with all 17 default types. This
        // shows the default list is not shared.
        val migrated = SearchParams()
        migrated.estateType.clear()
        migrated.estateType.add(ParameterItem("Loft", "loft", 0))
        assertEquals(17, SearchParams().estateType.size)
    }

    @Test
    fun aSearchSurvivesAParcel() {
        val search = SearchParams().apply {
            id = 4; transaction = "location"; locations = arrayListOf("Lyon (69)"); furnished = false
            estateType = arrayListOf(ParameterItem("Loft", "loft", 0)); priceMax = 900f; minRoom = 2
            discriminatorId = "77"; client = Client(42, "Agence A"); currentPage = 3
        }
        // The parcel is written, rewound, then read back through CREATOR, as a system transfer
        // would do it.
        val parcel = Parcel.obtain()
        search.writeToParcel(parcel, 0)
        // Reading starts where the cursor stands, so it is moved back to 0 after the write.
        parcel.setDataPosition(0)
        val read = SearchParams.CREATOR.createFromParcel(parcel)
        // All fields go in one list per side, so a failure prints every expected and actual value
        // together.
        assertEquals(listOf(4, "location", listOf("Lyon (69)"), false, listOf(ParameterItem("Loft", "loft", 0)), 900f, 2, "77", Client(42, "Agence A"), 3),
            listOf(read.id, read.transaction, read.locations, read.furnished, read.estateType, read.priceMax, read.minRoom, read.discriminatorId, read.client, read.currentPage))
    }

    @Test
    fun anAdsDateLabelTellsItsAge() {
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.FRANCE)
        // The Long literal keeps the millisecond product from overflowing Int. With Int, anything
        // above 596 hours passes 2,147,483,647.
        fun hoursAgo(hours: Int) = testAd("a").copy(updatedAt = format.format(System.currentTimeMillis() - hours * 3_600_000L))
        // An ad updated one hour ago must label "-24", and one updated thirty hours ago "24".
        assertEquals("-24", hoursAgo(1).getAdDate())
        assertEquals("24", hoursAgo(30).getAdDate())
        // A fixed past timestamp is printed as day/month/year.
        assertEquals("05/03/2021", testAd("a").copy(updatedAt = "2021-03-05T10:00:00").getAdDate())
    }
}
