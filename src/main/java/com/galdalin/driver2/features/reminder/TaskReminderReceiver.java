/*
 * Receives the reminder alarm broadcast, injects its use case through the app component and runs
 * it; getPendingIntent builds the broadcast PendingIntent that targets this receiver.
 */
package com.galdalin.driver2.features.reminder;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galdalin.driver2.DriverApp;

import javax.inject.Inject;

import timber.log.Timber;

public class TaskReminderReceiver extends BroadcastReceiver {

    @Inject TaskReminderUseCase taskReminder;

    @Override public void onReceive(Context context, Intent intent) {
        Timber.d("Task Reminder onReceive ~");
        // Injection must come before execute, since taskReminder stays null until the component
        // fills it.
        DriverApp.component().inject(this);
        taskReminder.execute();
    }

    public static PendingIntent getPendingIntent() {
        Context context = DriverApp.appContext();
        Intent i = new Intent(context, TaskReminderReceiver.class);
        // The fixed request code 102 with FLAG_UPDATE_CURRENT makes repeated calls refer to the
        // same PendingIntent.
        return PendingIntent.getBroadcast(context, 102, i, PendingIntent.FLAG_UPDATE_CURRENT);
    }

}
