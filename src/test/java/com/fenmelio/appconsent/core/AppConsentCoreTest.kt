/*
 * Each test builds AppConsentCore through core, which runs the main looper until the ready
 * callback fires. It then changes consents and checks the flags, the purpose bit strings and what
 * the collector received. lastSave decodes the last save request as protobuf. CollectorRule gives
 * each test its own collector server, so the counts of hello and save requests start at zero.
 */
package com.fenmelio.appconsent.core

import android.app.Application
import android.os.Looper
import com.fenmelio.appconsent.CollectorRule
import com.fenmelio.appconsent.await
import com.fenmelio.appconsent.core.listener.AppConsentLocationListener
import com.fenmelio.appconsent.core.listener.AppConsentNoticeListener
import com.fenmelio.appconsent.core.model.ConsentStatus
import com.fenmelio.appconsent.core.model.TranslatableText
import com.fenmelio.appconsent.core.model.api.proto.SaveRequest
import com.google.gson.JsonParser
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.protobuf.ProtoBuf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The consent jobs through AppConsentCore, against the stand-in collector on a loopback port.
 * Each test starts on a new device (empty SharedPreferences).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppConsentCoreTest {
    @get:Rule
    val collectorRule = CollectorRule()
    /**
     * A getter, because the rule creates the collector only in before, after this class's fields
     * are set.
     */
    private val collector get() = collectorRule.collector

    private fun core(appKey: String = "explorimmo"): AppConsentCore {
        var ready = false
        // The trailing lambda is the ready callback; the core is not used before it fires.
        val core = AppConsentCore(RuntimeEnvironment.getApplication(), appKey) { ready = true }
        await { ready }
        return core
    }

    private fun lastSave(): SaveRequest =
        ProtoBuf.decodeFromByteArray(SaveRequest.serializer(), collector.received("save").last())

    @Test
    fun firstStartFetchesTheVendorListAndNeedsConsent() {
        val core = core()
        assertEquals(1, collector.received("hello").size)
        // The vendor list served by the collector yields 8 consentables and 3 vendors.
        assertEquals(8, core.consentablesInCache.size)
        assertEquals(3, core.vendors.size)
        assertTrue(core.needUserConsents())
        assertFalse(core.consentGiven())
        assertTrue(core.needUserLocationConsents())
    }

    @Test
    fun acceptAllThenSaveAllowsEverythingAndStaysGivenOnTheDevice() {
        val core = core()
        runBlocking {
            assertTrue(core.acceptAll().first())
            // Accepting all is not enough to stop needing consent; only the save clears that.
            assertTrue(core.needUserConsents())
            assertTrue(core.saveConsents().first())
        }
        assertTrue((1..8).all { core.consentableAllowed(it) })
        assertTrue(core.vendorAllowed(3))
        // Four purpose bits, all 1 after accepting all, and one special-feature bit, opted in.
        assertEquals("1111", core.purposeConsents)
        assertEquals("1", core.specialFeatureOptIns)
        assertFalse(core.needUserConsents())
        assertTrue(core.geolocationConsentGiven())
        val sent = lastSave().consent
        // The save lists six purposes, leaving out 5 and 6, even though all eight consentables are
        // allowed.
        assertEquals(listOf(1, 2, 3, 4, 7, 8), sent.purposes.sorted())
        assertEquals(listOf(1, 2, 3), sent.vendors.sorted())
        assertEquals(0, sent.status)
        assertEquals("notice-1", sent.cmpHash)

        // A second core on the same device reads the saved choice and does not ask again.
        val again = core()
        assertFalse(again.needUserConsents())
        assertTrue(again.consentableAllowed(4))
    }

    @Test
    fun refuseAllThenSaveAllowsNothing() {
        val core = core()
        runBlocking {
            core.refuseAll().first()
            core.saveConsents().first()
        }
        assertFalse((1..8).any { core.consentableAllowed(it) })
        assertFalse(core.vendorAllowed(1))
        assertEquals("0000", core.purposeConsents)
        assertFalse(core.needUserConsents())
        // After refusing, the save carries status 1 and no purposes, against status 0 after
        // accepting all.
        assertEquals(1, lastSave().consent.status)
        assertTrue(lastSave().consent.purposes.isEmpty())
    }

    @Test
    fun clearConsentsAsksAgain() {
        val core = core()
        runBlocking {
            core.acceptAll().first()
            core.saveConsents().first()
        }
        // Clearing drops the saved choice, so consent is needed again and the notice expiry reads
        // 0.
        core.clearConsents()
        assertTrue(core.needUserConsents())
        assertFalse(core.consentableAllowed(1))
        assertEquals(0L, core.getNoticeExpirationTime())
    }

    @Test
    fun oneConsentableAndOneStackAreSetOnTheirOwn() {
        val core = core()
        runBlocking { core.setConsentableStatus(1, ConsentStatus.ALLOWED, false).first() }
        assertTrue(core.consentableAllowed(1))
        assertFalse(core.consentableAllowed(2))
        // Allowing only consentable 1 sets just the first of the four purpose bits.
        assertEquals("1000", core.purposeConsents)

        runBlocking { core.setStackStatus(1, ConsentStatus.ALLOWED, false).first() }
        assertTrue(core.stackAllowed(1))
        // Allowing stack 1 also allows consentables 2 to 4.
        assertTrue((2..4).all { core.consentableAllowed(it) })

        // a stack whose consentables differ is mixed, no longer allowed
        runBlocking { core.setConsentableStatus(3, ConsentStatus.DISALLOWED, false).first() }
        assertFalse(core.stackAllowed(1))
        assertEquals(ConsentStatus.MIXED, core.consentInCache!!.stacks.single().status)
    }

    @Test
    fun bulkConsentsAreSetThenSavedOnce() {
        val core = core()
        // Even ids are allowed and odd ones refused, that is 2, 4, 6 and 8 allowed.
        val statuses = (1..8).associateWith { if (it % 2 == 0) ConsentStatus.ALLOWED else ConsentStatus.DISALLOWED }
        var done = 0
        var failure: Throwable? = null
        // The bulk call takes success and failure callbacks and must send a single save.
        core.setConsentableConsents(statuses, { done++ }, { failure = it })
        await { done > 0 || failure != null }
        assertEquals(null, failure)
        assertEquals(1, done)
        assertEquals(1, collector.received("save").size)
        assertTrue(core.consentableAllowed(2))
        assertFalse(core.consentableAllowed(1))
        // Of the allowed ids, 6 is missing from the purposes sent, as after accepting all.
        assertEquals(listOf(2, 4, 8), lastSave().consent.purposes.sorted())
        assertEquals(2, lastSave().consent.status)
        assertFalse(core.needUserConsents())
    }

    @Test
    fun checkForUpdateSeesANewVendorList() {
        val core = core()
        runBlocking {
            core.acceptAll().first()
            core.saveConsents().first()
        }
        var updated: Boolean? = null
        core.checkForUpdate({ updated = it }, { throw it })
        await { updated != null }
        // While the collector's list is unchanged, no update is reported.
        assertEquals(false, updated)

        // The collector's data is changed in place, with a higher gvlVersion and a ninth
        // consentable.
        val list = collector.data().getAsJsonObject("vendorList")
        list.addProperty("gvlVersion", 17)
        list.getAsJsonArray("consentables").add(JsonParser.parseString(
            """{"id": 9, "type": 0, "iabId": 5, "name": {"en": "Create a content profile"}, "description": {}, "descriptionLegal": {}}"""))
        updated = null
        core.checkForUpdate({ updated = it }, { throw it })
        await { updated != null }
        assertEquals(true, updated)
        // The new consentable needs consent and starts out not allowed, while those saved before
        // keep their choice.
        assertTrue(core.needUserConsents())
        assertFalse(core.consentableAllowed(9))
        assertTrue(core.consentableAllowed(4))
    }

    @Test
    fun remoteThemeComesFromTheCollector() {
        val theme = runBlocking { core().getRemoteTheme().first() }!!
        assertEquals("#1565C0", theme.actionBarColor)
        assertTrue(TranslatableText("fr", "Enregistrer") in theme.buttonSave!!)
        assertEquals(true, theme.displayActionsInline)
        assertEquals(null, theme.iconUrl)
    }

    @Test
    fun listenersHearTheSavedChange() {
        val core = core()
        var notices = 0
        var location: Boolean? = null
        core.addNoticeListener(object : AppConsentNoticeListener {
            override fun onConsentGiven() {
                notices++
            }
        })
        core.addLocationListener(object : AppConsentLocationListener {
            override fun onResult(result: Boolean) {
                location = result
            }
        })
        runBlocking {
            core.acceptAll().first()
            core.saveConsents().first()
        }
        // await runs the main looper until the notice listener has fired.
        await { notices > 0 }
        assertEquals(true, location)
        // Saving the same consents again must not notify the notice listener a second time.
        runBlocking { core.saveConsents().first() }
        // Running the queued main-looper work first means a second notice would already be
        // counted.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, notices)
    }

    @Test
    fun collectorErrorReachesTheErrorCallback() {
        // With an empty app key, the collector answers with an error whose message reaches the
        // callback.
        val core = core(appKey = "")
        var failure: Throwable? = null
        core.getConsent({ }, { failure = it })
        await { failure != null }
        assertTrue(failure!!.message!!.contains("app_key missing"))
        var saveFailure: Throwable? = null
        // Saving also fails through its error callback; the wait ends only once that callback is
        // called.
        core.saveConsents({ }, { saveFailure = it })
        await { saveFailure != null }
    }
}
