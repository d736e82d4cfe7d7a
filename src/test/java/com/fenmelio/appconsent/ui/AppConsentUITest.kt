/*
 * Drives the consent screens with Robolectric, from the app's requests down to what AppConsentUI
 * reports per purpose id. ui() builds AppConsentUI and returns once its onReady callback has run.
 * Each test then asks it to present a notice and walks the screens by hand: nextStarted takes the
 * next intent the app started, and start builds that activity. So the calls must follow the order
 * in which the screens open: load screen, notice, then finish screen. views, texts and row search
 * the view tree so that taps can be made by id or by the text a row shows.
 */
package com.fenmelio.appconsent.ui

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.fenmelio.appconsent.CollectorRule
import com.fenmelio.appconsent.await
import com.fenmelio.appconsent.ui.ui.consentable.detail.ConsentableDetailActivity
import com.fenmelio.appconsent.ui.ui.finish.FinishActivity
import com.fenmelio.appconsent.ui.ui.geolocation.GeolocationActivity
import com.fenmelio.appconsent.ui.ui.load.LoadActivity
import com.fenmelio.appconsent.ui.ui.notice.NoticeActivity
import com.fenmelio.appconsent.ui.ui.vendor.list.VendorListFragment
import com.fenmelio.appconsent.ui.ui.vendor.refine.RefineByVendorActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The consent screens' jobs, each from presentNotice(false) or presentGeolocationNotice(false),
 * against the stand-in collector on a loopback port. Each test starts on a new device.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w411dp-h1600dp")
class AppConsentUITest {
    /**
     * The annotation targets the getter because JUnit accepts rules only on public fields or
     * methods, and a Kotlin property's backing field is private.
     */
    @get:Rule
    val collectorRule = CollectorRule()
    /**
     * Read on each use, so it always gives the application of the test that is running.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    private fun ui(): AppConsentUI {
        var ready = false
        // ready is a local var that the callback sets, so the instance is handed back only after
        // it has called onReady.
        val ui = AppConsentUI(app, "explorimmo", onReady = { ready = true })
        // Later calls such as presentNotice run only on an instance that has reported itself
        // ready.
        await { ready }
        return ui
    }

    private fun nextStarted(): Intent {
        var intent: Intent? = null
        // nextStartedActivity removes the intent it returns from Robolectric's queue, so each call
        // yields a different screen. The lambda writes to the outer var, and the loop repeats
        // until a start has been recorded.
        await { intent = shadowOf(app).nextStartedActivity; intent != null }
        return intent!!
    }

    private fun <T : Activity> start(type: Class<T>, intent: Intent): T {
        // Fails with both class names when a different screen opened. It needs an intent with an
        // explicit component; otherwise the !! throws.
        assertEquals(type.name, intent.component!!.className)
        // setup() takes the activity through create, start, resume and visible, so its views can
        // be searched and clicked right away.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** presentNotice(false), then the load screen opens the notice. */
    private fun notice(ui: AppConsentUI): NoticeActivity {
        // True here means the flow was started. Once consent has been saved, later tests expect
        // false.
        assertTrue(ui.presentNotice(false))
        start(LoadActivity::class.java, nextStarted())
        return start(NoticeActivity::class.java, nextStarted())
    }

    /**
     * Depth-first and in preorder, with the view itself first. A view that is not a ViewGroup
     * yields a list holding only itself.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /**
     * Buttons are TextViews, so their labels are included. This is why "Accept all" and similar
     * labels can be found.
     */
    private fun texts(view: View): List<String> = views(view).filterIsInstance<TextView>().map { it.text.toString() }

    /**
     * The row is the parent of the name text, so its switches are looked up inside that row only.
     * first throws if no row shows that name.
     */
    private fun row(activity: Activity, name: String): View =
        views(activity.window.decorView).first { it.id == R.id.text_consentable_name && (it as TextView).text == name }.parent as View

    /** Configure: the first purpose refused, the others allowed, until saving is possible. */
    private fun configure(notice: NoticeActivity) {
        notice.findViewById<View>(R.id.button_configure).performClick()
        // Runs the queued main-thread work, so the purpose list is inflated before the rows are
        // searched.
        shadowOf(Looper.getMainLooper()).idle()
        row(notice, "Store and/or access information on a device").findViewById<View>(R.id.switch_disallowed).performClick()
        for (name in listOf("Select basic ads", "Create a personalised ads profile", "Select personalised ads", "Audience measurement")) {
            row(notice, name).findViewById<View>(R.id.switch_allowed).performClick()
        }
        // Saving is expected to unlock only once every purpose has a choice. The wait covers
        // enabling that arrives after the clicks.
        await { notice.findViewById<View>(R.id.button_single_step_save).isEnabled }
    }

    /** The finish screen's close button closes it, and the notice with it. */
    private fun finish(notice: NoticeActivity) {
        // The intent is kept because receiveResult matches it against the request that the notice
        // started for a result.
        val intent = nextStarted()
        val finish = start(FinishActivity::class.java, intent)
        finish.findViewById<View>(R.id.button_close).performClick()
        assertTrue(finish.isFinishing)
        // Robolectric does not return results on its own, so RESULT_OK is delivered to the notice
        // by hand. The notice is then expected to finish.
        shadowOf(notice).receiveResult(intent, Activity.RESULT_OK, null)
        assertTrue(notice.isFinishing)
    }

    @Test
    fun firstStartOpensTheNotice() {
        val notice = notice(ui())
        assertTrue(texts(notice.window.decorView).containsAll(listOf("Accept all", "Refuse all", "Configure")))
    }

    @Test
    fun acceptAllClosesWithTheFinishScreenAndTheNoticeIsNotShownAgain() {
        val ui = ui()
        val notice = notice(ui)
        notice.findViewById<View>(R.id.accept_all).performClick()
        finish(notice)
        // In the configure test the "Store and/or access information on a device" row alone is
        // refused, and purpose 1 alone reads refused. So id 1 is that row.
        assertTrue(ui.consentableAllowed(1))
        // Once a choice has been saved, presentNotice(false) declines, and the next line checks
        // that no screen was started.
        assertFalse(ui.presentNotice(false))
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun refuseAllRefusesEveryPurpose() {
        val ui = ui()
        val notice = notice(ui)
        notice.findViewById<View>(R.id.refuse_all).performClick()
        finish(notice)
        assertFalse(ui.consentableAllowed(1))
        assertFalse(ui.consentableAllowed(2))
        assertFalse(ui.presentNotice(false))
    }

    @Test
    fun configureSwitchOnePurposeOffAndSave() {
        val ui = ui()
        val notice = notice(ui)
        configure(notice)
        notice.findViewById<View>(R.id.button_single_step_save).performClick()
        finish(notice)
        assertFalse(ui.consentableAllowed(1))
        // These are the four ids expected to be allowed after the four rows were switched to
        // allowed.
        for (id in listOf(2, 3, 4, 8)) assertTrue(ui.consentableAllowed(id))
        // Stack 1 still reads allowed even though purpose 1 was refused.
        assertTrue(ui.stackAllowed(1))
    }

    @Test
    fun aPurposeOpensItsDetailsAndItsVendorList() {
        val notice = notice(ui())
        notice.findViewById<View>(R.id.button_configure).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // A tap on the name text opens the detail screen rather than changing the choice.
        row(notice, "Store and/or access information on a device").findViewById<View>(R.id.text_consentable_name).performClick()
        val detail = start(ConsentableDetailActivity::class.java, nextStarted())
        assertEquals("Store and/or access information on a device", detail.supportActionBar!!.title)
        views(detail.window.decorView).first { it.id == R.id.text_see_all }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails when the detail holds no VendorListFragment, or more than one.
        val list = detail.supportFragmentManager.fragments.filterIsInstance<VendorListFragment>().single()
        await { texts(list.requireView()).containsAll(listOf("Alpha Ads", "Beta Analytics")) }
    }

    @Test
    fun refineByVendorShowsTheIabAndOtherVendorsInTwoTabs() {
        val notice = notice(ui())
        configure(notice)
        notice.findViewById<View>(R.id.button_display_by_vendors).performClick()
        val refine = start(RefineByVendorActivity::class.java, nextStarted())
        // Each tab title carries its vendor count: 2 vendors in the first tab and 1 in the second.
        assertEquals("IAB vendors (2)", refine.findViewById<TextView>(R.id.text_tab_title_iab).text.toString())
        assertEquals("Other vendors (1)", refine.findViewById<TextView>(R.id.text_tab_title_other).text.toString())
        await { texts(refine.window.decorView).containsAll(listOf("Alpha Ads", "Beta Analytics")) }
        // Moves to the second tab. Its page binds later, so the text is awaited rather than read
        // at once.
        refine.findViewById<ViewPager2>(R.id.view_pager).currentItem = 1
        await { "Gamma Maps" in texts(refine.window.decorView) }
    }

    @Test
    fun theGeolocationNoticeAcceptsTheGeolocationPurposes() {
        val ui = ui()
        // The geolocation notice opens GeolocationActivity directly, with no load screen first.
        assertTrue(ui.presentGeolocationNotice(false))
        val geolocation = start(GeolocationActivity::class.java, nextStarted())
        assertTrue("Use precise geolocation data" in texts(geolocation.window.decorView))
        geolocation.findViewById<View>(R.id.geo_accept).performClick()
        await { geolocation.isFinishing }
        // Accepting sets purpose 7, and geolocationConsentGiven reports the consent.
        assertTrue(ui.consentableAllowed(7))
        assertTrue(ui.geolocationConsentGiven())
    }

    @Test
    fun aThemeColourFromTheCollectorShowsOnTheNotice() {
        val notice = notice(ui())
        // The introduction's text colour comes from the collector's configuration, not from a
        // default theme.
        assertEquals(Color.parseColor("#212121"), notice.findViewById<TextView>(R.id.text_introduction).currentTextColor)
    }
}
