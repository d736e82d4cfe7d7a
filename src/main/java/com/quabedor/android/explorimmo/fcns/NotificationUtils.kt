package com.quabedor.android.explorimmo.fcns

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.os.Build

import com.quabedor.android.explorimmo.R

object NotificationUtils {

    /**
     * Create the notification channel used for FCNS notifications
     */
    fun createChannels(context: Context) {

        // Create notification channel first if running Android Oreo
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel
            val name = context.getString(R.string.fcns_channel_name)
            val importance = NotificationManager.IMPORTANCE_HIGH
            // Notifications must post to the id "fcns". Once the channel exists, later calls
            // cannot change its importance, lights or vibration.
            val mChannel = NotificationChannel("fcns", name, importance)
            mChannel.enableLights(true)
            mChannel.lightColor = Color.GREEN
            mChannel.enableVibration(true)
            // The lock screen shows that a notification arrived but hides its content.
            mChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE

            // Register the channel with the system
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(mChannel)
        }
    }
}
