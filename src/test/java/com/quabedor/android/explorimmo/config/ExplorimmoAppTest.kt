/*
 * Calls the app's web clients and push-alert use cases against the backend that
 * StandInBackend.start() runs. Each test blocks on the first value of every Rx stream. The second
 * test builds its own in-memory Room database. The push token must be registered before
 * FcnsRegistrar runs, and registration must succeed before SearchAlertCreator can save an alert.
 */
package com.quabedor.android.explorimmo.config

import androidx.room.Room
import app.domain.usecase.FcnsRegistrar
import app.domain.usecase.LocationsLoader
import app.domain.usecase.SearchAlertCreator
import app.domain.usecase.SearchCountLoader
import com.quabedor.android.explorimmo.data.FigimmoDB
import com.quabedor.android.explorimmo.data.model.adSearch.SearchParams
import com.quabedor.android.explorimmo.fcns.FcnsHelper
import com.quabedor.android.explorimmo.fcns.FcnsRepository
import com.quabedor.android.explorimmo.data.model.location.Location
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.backend.StandInBackend

@RunWith(RobolectricTestRunner::class)
class ExplorimmoAppTest {

    @Test
    fun theAppsWebClientsReachTheServicesOfTheirSettings() {
        StandInBackend.start()
        // blockingFirst blocks the test until the stream emits once, and rethrows if the stream
        // fails first.
        val places = LocationsLoader(ExplorimmoApp.fiLocationApi).build("Lyon").blockingFirst()
        assertTrue(places.any { it is Location && it.label == "Lyon" })
        // A null parameter still has to give a count above zero.
        assertTrue(SearchCountLoader(ExplorimmoApp.classifiedSearchApi).build(null).blockingFirst() > 0)
        // The agencies are asked for around one latitude and longitude, with the three further
        // arguments as the call requires.
        val agencies = ExplorimmoApp.immobilierApi.getAgencies(48.8589, 2.3797, 1, 2, 2).blockingFirst()
        assertEquals("Agence Bastille Immobilier", agencies.agencies!!.first().corporateName)
    }

    @Test
    fun aSavedAlertIsRegisteredWithThePushService() {
        StandInBackend.start()
        val app = ExplorimmoApp.application
        // Main-thread queries are allowed because the test reads the DAO on its own thread, which
        // Room otherwise refuses.
        val db = Room.inMemoryDatabaseBuilder(app, FigimmoDB::class.java).allowMainThreadQueries().build()
        val fcns = FcnsRepository(ExplorimmoApp.notificationApi, db.searchParamsDao)
        // The helper is given a token first; without it the registrar has no token to send.
        FcnsHelper.INSTANCE.registerToGcm(app, "push-token")
        FcnsRegistrar(fcns).build(null).blockingFirst()
        // Registration must leave a release id stored.
        assertNotNull(FcnsHelper.INSTANCE.getReleaseId(app))
        val alert = SearchAlertCreator(fcns).build(SearchParams().apply { locations = arrayListOf("Lyon (69)") }).blockingFirst()
        // single() requires exactly one stored search. The alert's id and discriminator must come
        // back in the saved row.
        val saved = db.searchParamsDao.getAll().single()
        assertEquals(alert.id, saved.id)
        assertNotNull(saved.discriminatorId)
        // The database is closed by the test itself, because it is not the app's singleton.
        db.close()
    }
}
