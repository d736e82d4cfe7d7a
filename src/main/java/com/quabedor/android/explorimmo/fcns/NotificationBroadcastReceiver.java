/*
 * Receives the broadcast that NotificationFactory sets as a notification's delete intent, and
 * compares its action with DELETE_INTENT_ACTION.
 */
package com.quabedor.android.explorimmo.fcns;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotificationBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Nothing is done when a notification is dismissed
        intent.getAction().equals(NotificationFactory.DELETE_INTENT_ACTION);
    }

}
