/*
 * Stops PlaySoundService when broadcast; DriverGcmListenerService sets it as each notification's
 * delete intent, so swiping a notification away silences the alert sound.
 */
package com.galdalin.driver2.features.gcm;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class StopSoundReceiver extends BroadcastReceiver {
    public static PendingIntent getPendingIntent(Context context) {
        Intent intent = new Intent(context, StopSoundReceiver.class);
        // Request code 22 with FLAG_CANCEL_CURRENT cancels any existing PendingIntent for this
        // intent and returns a fresh one.
        return PendingIntent.getBroadcast(context, 22, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PlaySoundService.stop(context);
    }
}
