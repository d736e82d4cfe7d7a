/*
 * Drives the alert sync end to end against StandInBackend and the shared app database, whose
 * tables are cleared before each test. newToken starts the messaging service with a token and
 * waits until a release id is stored. sync waits for a successful network result. Each alert is
 * confirmed by asking the server to delete it.
 */
package app.melteza.alert.viewmodel

import android.content.Intent
import app.domain.usecase.FcnsRegistrar
import com.quabedor.android.explorimmo.config.ExplorimmoApp
import com.quabedor.android.explorimmo.data.FigimmoDB
import com.quabedor.android.explorimmo.data.model.adSearch.SearchParams
import com.quabedor.android.explorimmo.fcns.FCNSClient
import com.quabedor.android.explorimmo.fcns.FcnsHelper
import com.quabedor.android.explorimmo.fcns.FcnsRepository
import com.quabedor.android.explorimmo.fcns.MyFirebaseMessagingService
import com.quabedor.android.explorimmo.legacy.protobuf.ProtobufAnnounceSearch
import com.quabedor.android.explorimmo.ui.main.MainActivity
import android.os.Looper
import com.quabedor.android.explorimmo.data.model.NetworkResults
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.StandInBackend

@RunWith(RobolectricTestRunner::class)
class FcnsAlertViewModelTest {
    private val app = ExplorimmoApp.application
    private val db = FigimmoDB.getInstance(app)
    private val alerts = db.searchParamsDao()

    @Before
    fun setUp() {
        StandInBackend.start()
        // Every test starts from empty tables, since all tests share the database instance.
        off { db.clearAllTables() }
    }

    /** Room keeps the database off the main thread, which runs the test. */
    private fun <T : Any> off(work: () -> T): T = Single.fromCallable(work).subscribeOn(Schedulers.io()).blockingGet()

    /** Lets the main thread deliver the results until [done]. */
    private fun await(done: () -> Boolean) {
        // 200 rounds of 50 ms give about ten seconds before the test fails.
        repeat(200) {
            // Each round first runs what is queued on the main looper, so results posted there are
            // seen by done.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
        fail("no result")
    }

    /** The view model as the main screen builds it. */
    private fun viewModel(): FcnsAlertViewModel {
        val repository = FcnsRepository(ExplorimmoApp.notificationApi, alerts)
        return FcnsViewModelFactory(repository, alerts, FcnsRegistrar(repository)).create(FcnsAlertViewModel::class.java)
    }

    /** The messaging service gets a token and registers the device with the alert server. */
    private fun newToken(token: String) {
        Robolectric.buildService(MyFirebaseMessagingService::class.java,
            Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", token)).create().startCommand(0, 1)
        // A stored release id marks the registration as done.
        await { FcnsHelper.INSTANCE.getReleaseId(app) != null }
    }

    private fun sync() {
        val viewModel = viewModel()
        viewModel.syncPendingAlerts()
        await { viewModel.networkResults.value is NetworkResults.Success }
    }

    /**
     * The server's answer names the deleted id, so a match shows that the alert existed there
     * under that id for this release.
     */
    private fun serverRemoves(alertId: String?, releaseId: String?) = ExplorimmoApp.notificationApi
        .deleteDks(mapOf("_id" to alertId!!, "_applicationReleaseID" to releaseId!!)).subscribeOn(Schedulers.io()).blockingFirst().id == alertId

    @Test
    fun withATokenTheMainScreensStartRegistersAndResendsEveryLocalAlertStoringItsNewId() {
        off { alerts.insert(SearchParams().apply { transaction = "vente"; locations = arrayListOf("Paris (75)"); discriminatorId = "1" }) }
        newToken("token-1")
        // The token's registration resends the alert too; the main screen's start then does it again.
        await { off { alerts.getAll() }.single().discriminatorId != "1" }
        // Kept to tell the main screen's resend apart from the token's.
        val resent = off { alerts.getAll() }.single().discriminatorId
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Starting the main screen must replace the id yet again.
        await { off { alerts.getAll() }.single().discriminatorId != resent }
        val releaseId = FcnsHelper.INSTANCE.getReleaseId(app)
        // The release id stored on the device must match the one the client object holds.
        assertEquals(releaseId, FCNSClient.getInstance().release.releaseId)
        assertTrue(serverRemoves(off { alerts.getAll() }.single().discriminatorId, releaseId))
    }

    @Test
    fun anOldSavedSearchBecomesAnAlertWithItsPlacesTypesAndBudget() {
        newToken("token-2")
        val blob = ProtobufAnnounceSearch.AnnounceSearch.newBuilder().setTransactionType("VENTE")
            .addAllLocalisations(listOf("Lyon (69003)", "Alsace (67)")).addAllBienTypes(listOf("appartement"))
            .setMinBudget("100000").setMaxBudget("300000").build().toByteArray()
        // Raw SQL puts the serialized search into TempSearch, which sync reads and later empties.
        off { db.openHelper.writableDatabase.execSQL("INSERT INTO TempSearch (parametersdata) VALUES (?)", arrayOf<Any>(blob)) }
        sync()
        val alert = off { alerts.getAll() }.single()
        // "VENTE" becomes "vente" and "Lyon (69003)" becomes "Lyon (69)", while "Alsace (67)" is
        // kept as it is.
        assertEquals(listOf("vente", listOf("Lyon (69)", "Alsace (67)"), listOf("appartement"), 100000f, 300000f),
            listOf(alert.transaction, alert.locations, alert.estateType!!.map { it.value }, alert.priceMin, alert.priceMax))
        assertTrue(serverRemoves(alert.discriminatorId, FcnsHelper.INSTANCE.getReleaseId(app)))
        assertEquals(0, off { db.tempSearchDao().getAll() }.size)
        // A new SearchParams holds 17 estate types, so the single type read above comes from the
        // blob and not from the default.
        assertEquals(17, SearchParams().estateType!!.size)
    }

    @Test
    fun anOldBookmarkedAdIsFetchedAndStored() {
        // Raw SQL puts the ad id into TempAd, where sync takes the ids to fetch.
        off { db.openHelper.writableDatabase.execSQL("INSERT INTO TempAd (idStr) VALUES (?)", arrayOf<Any>("18000038")) }
        // Offline, the ad stays pending for a later sync.
        StandInBackend.stop()
        // The backend restarts even if sync fails, so the second sync can reach it.
        try { sync() } finally { StandInBackend.start() }
        assertEquals(listOf("18000038"), off { db.tempAdDao().getIds() })
        sync()
        // Once fetched, the ad is stored as bookmarked and its pending id is removed.
        assertTrue(off { db.realEstateDao().getById("18000038") }.bookmarkTime > 0)
        assertEquals(emptyList<String>(), off { db.tempAdDao().getIds() })
    }
}
