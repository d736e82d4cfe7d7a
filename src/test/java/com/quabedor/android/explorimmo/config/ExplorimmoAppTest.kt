package com.quabedor.android.explorimmo.config

import app.domain.usecase.LocationsLoader
import app.domain.usecase.SearchCountLoader
import com.quabedor.android.explorimmo.data.model.location.Location
import org.junit.Assert.assertEquals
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
        val places = LocationsLoader(ExplorimmoApp.fiLocationApi).build("Lyon").blockingFirst()
        assertTrue(places.any { it is Location && it.label == "Lyon" })
        assertTrue(SearchCountLoader(ExplorimmoApp.classifiedSearchApi).build(null).blockingFirst() > 0)
        val agencies = ExplorimmoApp.immobilierApi.getAgencies(48.8589, 2.3797, 1, 2, 2).blockingFirst()
        assertEquals("Agence Bastille Immobilier", agencies.agencies!!.first().corporateName)
    }
}
