package com.galdalin.driver2.features.gcm;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import timber.log.Timber;

/**
 * Cancels a posted notification when its expiry alarm fires.
 */
public class NotificationCancelReceiver extends BroadcastReceiver {

    public static Intent getStartIntent(Context context, int nId) {
        Intent intent = new Intent(context, NotificationCancelReceiver.class);
        intent.putExtra("NotificationId", nId);
        return intent;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        //received intent
        Timber.d("Hit cancel notification");
        // -1 marks a missing extra, so a valid notification id must never be -1.
        int nId = intent.getIntExtra("NotificationId", -1);
        //if notification id is not -1, means it finds notification id.. Else do nothing
        if (nId != -1) {
            //Initialize notification manager and cancels the notification
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(nId);
        }
    }
}
