/*
 * Delivers push intents to MyFirebaseMessagingService through Robolectric's service controller. It
 * then reads what was posted from the NotificationManager shadow, which keeps notifications by id.
 * The dks_id extra decides the notification id, and the extra the tap intent carries. A push
 * marked com.batch posts nothing.
 */
package com.quabedor.android.explorimmo.fcns

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import com.quabedor.android.explorimmo.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
    /**
     * The shadow records each posted notification by its id, so tests can read them back with
     * getNotification.
     */
    private val notifications = shadowOf(manager)

    private fun deliver(vararg data: Pair<String, String>) {
        // The service receives the extras of this intent as the push's data.
        val intent = Intent("com.google.firebase.MESSAGING_EVENT").putExtra("from", "fcns")
        data.forEach { intent.putExtra(it.first, it.second) }
        // create() and then startCommand hand the intent to the service as a started command.
        Robolectric.buildService(MyFirebaseMessagingService::class.java, intent).create().startCommand(0, 1)
    }

    @Test
    fun aSavedSearchPushPostsANotificationOnTheFcnsChannelThatOpensTheAppOnItsOwnSearch() {
        // The "fcns" channel must already exist before any push arrives.
        assertNotNull(manager.getNotificationChannel("fcns"))
        deliver("dks_id" to "42", "category" to "searchSaved", "body" to "3 nouvelles annonces")
        // The notification is posted under the id 42, taken from dks_id "42".
        val posted = notifications.getNotification(42)
        assertEquals(listOf("fcns", "Explorimmo", "3 nouvelles annonces"), listOf(posted.channelId,
            posted.extras.getString(Notification.EXTRA_TITLE), posted.extras.getString(Notification.EXTRA_TEXT)))
        // savedIntent is the intent wrapped in the notification's PendingIntent, which is what a
        // tap would start.
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(listOf(MainActivity::class.java.name, "42"), listOf(tap.component!!.className, tap.getStringExtra("DKS_ID")))
        deliver("dks_id" to "43", "category" to "searchSaved", "body" to "1 nouvelle annonce")
        // Ids 42 and 43 differ, so the second push adds a notification instead of replacing the
        // first. Each tap intent keeps its own DKS_ID.
        assertEquals(listOf("42", "43"), listOf(42, 43).map { shadowOf(notifications.getNotification(it).contentIntent).savedIntent.getStringExtra("DKS_ID") })
    }

    @Test
    fun aBatchPushPostsNothingAndOneWithoutDksIdPostsUnderZero() {
        // A com.batch key suppresses posting, even when the push also carries dks_id 7.
        deliver("com.batch" to "{}", "dks_id" to "7", "body" to "Batch")
        assertEquals(0, notifications.size())
        // With no dks_id, the notification is posted under id 0.
        deliver("body" to "Sans identifiant")
        assertEquals("Sans identifiant", notifications.getNotification(0).extras.getString(Notification.EXTRA_TEXT))
    }
}
