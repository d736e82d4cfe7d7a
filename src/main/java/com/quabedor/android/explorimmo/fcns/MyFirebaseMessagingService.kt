/*
 * Receives push messages and token refreshes from Firebase Cloud Messaging. A new token is first
 * passed to FcnsHelper and then sent through an FcnsRegistrar chain on the IO scheduler, with any
 * failure recorded in Crashlytics. Each incoming message whose data has no "com.batch" key is
 * wrapped in NotificationData. NotificationFactory then builds a notification from it, and the
 * notification is posted under an id taken from dks_id.
 */
package com.quabedor.android.explorimmo.fcns

import android.app.NotificationManager
import app.domain.usecase.FcnsRegistrar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.quabedor.android.explorimmo.config.ExplorimmoApp
import com.quabedor.android.explorimmo.data.FigimmoDB
import io.reactivex.schedulers.Schedulers

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MyFirebaseMessagingService : FirebaseMessagingService() {
    private fun sendNotification(notificationData: NotificationData?) {
        if (notificationData == null)
            return

        val notification = NotificationFactory.build().createNotification(
            applicationContext,
            notificationData
        )
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        if (notification != null) {
            var uid = 0

            try {
                // A missing dks_id gives id 0, and a non-numeric one is logged and also leaves 0.
                // Such notifications therefore share id 0 and replace each other in the shade.
                uid = notificationData.dks_id?.toInt() ?: 0
            } catch (exception: NumberFormatException) {
                exception.printStackTrace()
            }

            notificationManager.notify(uid, notification)
        }
    }

    override fun onNewToken(token: String) {
        FcnsHelper.INSTANCE.registerToGcm(applicationContext, token)
        // The new token reaches the alert server at once, so alerts made before MainActivity's start are accepted
        FcnsRegistrar(FcnsRepository(ExplorimmoApp.notificationApi, FigimmoDB.getInstance(applicationContext).searchParamsDao()))
            .build(false).subscribeOn(Schedulers.io()).subscribe({}, { FirebaseCrashlytics.getInstance().recordException(it) })
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data?.let {
            NotificationData(message.from, it)
        }

        // Skip messages carrying a Batch payload
        if (message.data != null && message.data["com.batch"] == null) {
            sendNotification(data)
        }
    }
}
