/*
 * Writes a fully filled saved search and an ad through the app's database and reads them back
 * field by field. A second test stores ads whose photo list or photo URLs are null in an in-memory
 * database. The first test uses the shared instance, runs each query on a worker thread through
 * offMain and clears every table at its end. The second allows main-thread queries instead.
 */
package app.data.dao

import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.quabedor.android.explorimmo.data.FigimmoDB
import com.quabedor.android.explorimmo.data.model.ad.Photo
import com.quabedor.android.explorimmo.data.model.ad.Url
import com.quabedor.android.explorimmo.data.model.adSearch.Client
import com.quabedor.android.explorimmo.data.model.adSearch.SearchParams
import com.quabedor.android.explorimmo.legacy.ParameterItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class FigimmoDBTest {

    /** Room refuses queries on the main thread, where the test runs. */
    private fun <T> offMain(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    @Test
    fun theAppsDatabaseKeepsASavedSearchAndAnAd() {
        val db = FigimmoDB.getInstance(RuntimeEnvironment.getApplication())
        val search = SearchParams().apply {
            transaction = "location"
            locations = arrayListOf("Lyon (69)", "Paris (75)")
            options = arrayListOf("balcon")
            deliveryDate = arrayListOf("2025")
            estateType = arrayListOf(ParameterItem("Loft", "loft", 0))
            furnished = true
            minRoom = 2
            priceMax = 900f
            discriminatorId = "77"
            client = Client(42, "Agence A")
        }
        val saved = offMain {
            // The generated row id is written back onto the search, so the read below and the
            // getAll check look up that row.
            search.id = db.searchParamsDao().insert(search).toInt()
            db.searchParamsDao.getSearchParamsById(search.id)
        }
        assertEquals(search.locations, saved.locations)
        assertEquals(search.options, saved.options)
        assertEquals(search.deliveryDate, saved.deliveryDate)
        assertEquals("loft", saved.estateType.single().value)
        assertEquals(true, saved.furnished)
        assertEquals(900f, saved.priceMax)
        assertEquals("77", saved.discriminatorId)
        assertEquals(Client(42, "Agence A"), saved.client)
        // Only this search may be stored, so the shared database must start empty.
        assertEquals(listOf(search.id), offMain { db.searchParamsDao.getAll().map { it.id } })

        val ad = testAd("ad-1", bookmarkTime = 5, photos = arrayListOf(Photo(1, Url("xl", "l", "m", "s"))))
        val read = offMain {
            db.realEstateDao.insert(ad)
            db.localAdDao.getById("ad-1")
        }
        assertEquals(ad, read)
        assertEquals(ad.client, read.client)
        assertEquals(ad.images, read.images)
        assertEquals(ad.location, read.location)
        // The ad was given a bookmark time of 5, so it is the one bookmarked ad; blockingFirst
        // takes the first list the query emits.
        assertEquals(listOf(ad), offMain { db.realEstateDao.getBookmarked().blockingFirst() })
        // Clearing keeps the shared instance empty for the other tests that open it through
        // getInstance.
        offMain { db.clearAllTables() }
    }

    @Test
    fun adsWithoutPhotosOrPhotoUrlsReadBack() {
        // An in-memory database needs no clearing, and with main-thread queries allowed it needs
        // no offMain.
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), FigimmoDB::class.java)
            .allowMainThreadQueries().build()
        db.realEstateDao.insert(testAd("no-list", bookmarkTime = 1, photos = null))
        db.realEstateDao.insert(testAd("no-url", bookmarkTime = 2, photos = arrayListOf(Photo(1, null))))
        val kept = db.realEstateDao.getAllCached().associateBy { it.id }
        // A null photo list stays null rather than becoming empty, while a photo with no URL keeps
        // its entry.
        assertNull(kept.getValue("no-list").images.photos)
        assertEquals(arrayListOf(Photo(1, null)), kept.getValue("no-url").images.photos)
        db.close()
    }
}
