package com.quabedor.android.explorimmo.fcns;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.quabedor.android.explorimmo.R;

import app.base.shared.core.util.AppInfo;
import app.base.shared.core.util.ImageUtils;

/**
 * Factory for creating FCNS notifications
 */
public class NotificationFactory {

    public final static String FCNS_CHANNEL_ID = "fcns";
    public final static String DKS_ID_INTENT_EXTRA_KEY_NAME = "DKS_ID";
    public final static String DELETE_INTENT_ACTION = "notification_cancelled";

    private final static String TAG = NotificationData.class.getSimpleName();

    private NotificationFactory(){}

    public static NotificationFactory build(){
        return new NotificationFactory();
    }

    private PendingIntent createOnDismissedIntent(Context context) {
        Intent intent = new Intent(context, FCNSClient.getInstance().getNotificationReceiver());
        intent.setAction(DELETE_INTENT_ACTION);
        // All dismiss intents share request code 0, and FLAG_UPDATE_CURRENT keeps the earlier
        // one valid, so the dismissal of every notification can still fire.
        return PendingIntent.getBroadcast(context.getApplicationContext(),
                0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     *
     * @param context Context
     * @param notificationData The notification DTO object.
     * @return Return a notification
     *
     * Build a {@link Notification} object according to the given info
     */
    public Notification createNotification(Context context, NotificationData notificationData){

        // Callers get null, not a notification, when the context or data is missing.
        if(null == context)return null;
        if(null == notificationData)return null;

        // Create a pending intent according to the data sent
        PendingIntent pendingIntent = null;
        Class<?> notificationActivity = FCNSClient.getInstance().getNotificationActivity();
        if(null != notificationActivity) {
            Intent intent = new Intent(context, notificationActivity);
            // If the activity is already on top, it receives the intent there instead of a new
            // instance being started.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

            if (notificationData.isSearchSaved()) {
                // DKS_ID is added only for saved searches, so the activity has to handle the extra
                // being absent.
                intent.putExtra(NotificationFactory.DKS_ID_INTENT_EXTRA_KEY_NAME, notificationData.dks_id);
            }
            // A request code per saved search gives each notification its own PendingIntent, so
            // tapping an older notification delivers its own extras.
            pendingIntent = PendingIntent.getActivity(context, String.valueOf(notificationData.dks_id).hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }

        String appName = AppInfo.getAppName(context);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context)
                .setContentTitle(appName)
                .setSmallIcon(R.drawable.ic_notification)
                .setLargeIcon(ImageUtils.loadLargeIcon(context, R.mipmap.ic_launcher))
                .setContentText(notificationData.body)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(notificationData.body)
                        .setBigContentTitle(appName))
                .setAutoCancel(true)
                .setSound(defaultSoundUri);

        if (notificationData.badge != null){
            notificationBuilder.setNumber(notificationData.badge);
        }

        // From API 26 a notification is posted on a channel, and the "fcns" channel must already
        // be registered with the system for it to show.
        if (Build.VERSION.SDK_INT >= 26){
            notificationBuilder.setChannelId(NotificationFactory.FCNS_CHANNEL_ID);
        }
        if(null != pendingIntent) {
            notificationBuilder.setContentIntent(pendingIntent);
        }

        if (FCNSClient.getInstance().getNotificationReceiver() != null){
            notificationBuilder.setDeleteIntent(createOnDismissedIntent(context));
        }
        return notificationBuilder.build();
    }
}
