/*
 * Runs the ad and search use cases against an in-memory database and against web services built by
 * fake, a dynamic proxy that hands each call's method name and arguments to a lambda. The answers
 * are delayed so that they arrive out of order. The database is closed after each test.
 */
package app.domain.usecase

import androidx.room.Room
import app.data.dao.testAd
import app.network.api.AdsApi
import app.network.api.MainApi
import com.quabedor.android.explorimmo.data.FigimmoDB
import com.quabedor.android.explorimmo.data.model.ad.Ads
import com.quabedor.android.explorimmo.data.model.ad.RealEstate
import com.quabedor.android.explorimmo.data.model.adSearch.Client
import com.quabedor.android.explorimmo.data.model.adSearch.SearchParams
import com.quabedor.android.explorimmo.data.model.user.User
import io.reactivex.Observable
import okhttp3.RequestBody
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class UseCasesTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own database, which close
     * ends.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), FigimmoDB::class.java)
        .allowMainThreadQueries().build()
    private val ads = db.realEstateDao

    @After
    fun close() = db.close()

    /** A web service whose every method answers through [answer] (method name, arguments). */
    @Suppress("UNCHECKED_CAST")
    private fun <T> fake(api: Class<T>, answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(api.classLoader, arrayOf(api)) { _, method, args -> answer(method.name, args ?: arrayOf()) } as T

    /**
     * Stores one ad in a single list and one also in another, then clears that list for both.
     * Afterwards the list must be empty, the first ad gone and the second still in the other list.
     * The tables are cleared at the end, so the next call starts empty.
     */
    private fun clears(clear: (ArrayList<RealEstate>) -> Unit, only: RealEstate, both: RealEstate,
                       cleared: () -> List<RealEstate>, other: () -> List<RealEstate>) {
        ads.insert(only)
        ads.insert(both)
        clear(arrayListOf(only, both))
        assertEquals(emptyList<RealEstate>(), cleared())
        assertNull(ads.getById(only.id))
        assertEquals(listOf(both.id), other().map { it.id })
        db.clearAllTables()
    }

    @Test
    fun clearingAListDropsOnlyTheAdsInNoOtherList() {
        // For bookmarks, the ad that was also viewed must stay in the list getLatest returns,
        // while getAllCached becomes empty.
        clears({ ClearBookmarkTimeUseCase(ads).build(it).blockingFirst() }, testAd("b", bookmarkTime = 1),
            testAd("bv", bookmarkTime = 1, viewedTime = 1), ads::getAllCached, ads::getLatest)
        clears({ ClearDiTimeUseCase(ads).build(it).blockingFirst() }, testAd("d", diTime = 1),
            testAd("db", diTime = 1, bookmarkTime = 1), ads::getAll, ads::getAllCached)
        clears({ ClearViewedTimeUseCase(ads).build(it).blockingFirst() }, testAd("v", viewedTime = 1),
            testAd("vd", viewedTime = 1, diTime = 1), ads::getLatest, ads::getAll)
    }

    @Test
    fun contactingSeveralAdsRecordsEachAsContacted() {
        val endpoints = mutableMapOf<String, String>()
        // Each answer writes the request body to a buffer, parses it as JSON to learn the ad id,
        // and records which method was called for it.
        val api = fake(MainApi::class.java) { method, args ->
            val id = JSONObject(Buffer().also { (args[0] as RequestBody).writeTo(it) }.readUtf8()).getString("itemClassifiedId")
            // The delayed answers come on other threads, so the map is written under a lock.
            synchronized(endpoints) { endpoints[id] = method }
            // The first ad's answer comes last.
            Observable.just("{}".toResponseBody()).delay(if (id == "a1") 300L else 10L, TimeUnit.MILLISECONDS)
        }
        val user = User("Nom", "me@example.org", "0600000000", "M.", "69001", "achat", "Bonjour")
        // The second ad has another origin site, which sends it to another endpoint, as the last
        // assertion shows.
        ContactSender(api, ads).build(ContactForm(user, arrayListOf(testAd("a1"), testAd("a2", originSite = "figimmoneuf"))))
            .blockingFirst()
        // Both ads are stored even though the first ad's answer arrives last.
        assertEquals(setOf("a1", "a2"), ads.getAll().map { it.id }.toSet())
        assertEquals(mapOf("a1" to "inquireAccommodation", "a2" to "inquireAccommodationProgram"), endpoints)
    }

    @Test
    fun everyAlertGetsItsOwnNewAdsCount() {
        listOf("Lyon", "Paris").forEach {
            db.searchParamsDao.insert(SearchParams().apply { locations = arrayListOf(it); discriminatorId = it })
        }
        // The fourth argument is the locations list; the Lyon count answers last, so each count
        // must still reach its own alert.
        val api = fake(AdsApi::class.java) { _, args ->
            if (args[3] == listOf("Lyon")) Observable.just(3).delay(300, TimeUnit.MILLISECONDS)
            else Observable.just(8).delay(10, TimeUnit.MILLISECONDS)
        }
        @Suppress("UNCHECKED_CAST")
        val alerts = SearchAlertsLoader(db.searchParamsDao, api).build(Unit).blockingFirst() as List<SearchParams>
        assertEquals(mapOf("Lyon" to 3, "Paris" to 8), alerts.associate { it.discriminatorId to it.newAdsCount })
    }

    @Test
    fun defaultArgumentMasksDefaultExactlyTheirArguments() {
        val calls = mutableListOf<List<Any?>>()
        val api = fake(AdsApi::class.java) { method, args ->
            calls += args.toList()
            if (method == "getRealEstatesCount") Observable.just(1) else Observable.just(Ads(emptyList(), null, 0))
        }
        val search = SearchParams().apply {
            transaction = "location"; locations = arrayListOf("Lyon"); priceMin = 100f; client = Client(42, "A")
        }
        SearchCountLoader(api).build(search).blockingFirst()
        SearchResultsLoader(api).build(search).blockingFirst()
        // The count loader calls first and the results loader second, so the two recorded argument
        // lists destructure in that order.
        val (count, similar) = calls
        assertEquals(listOf(AdsApi.DEFAULT_VERSION, search.updateDate, "location", listOf("Lyon")), count.subList(0, 4))
        assertEquals(17, (count[4] as List<*>).size)
        assertEquals(listOf(AdsApi.DEFAULT_VERSION, 1, 4, "location", listOf("Lyon")), similar.subList(0, 5))
        // priceMin 100 sits at index 10 with null after it, and the client id 42 at index 19.
        assertEquals(listOf(100f, null), similar.subList(10, 12))
        assertEquals(42, similar[19])
    }
}
