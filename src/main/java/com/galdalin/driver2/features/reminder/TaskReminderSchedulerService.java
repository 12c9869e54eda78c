/*
 * Short-lived service that schedules the task reminder: start launches it, onCreate injects the
 * scheduler and subscribes to schedule, and the service stops itself once the alarm is set.
 */
package com.galdalin.driver2.features.reminder;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.galdalin.driver2.DriverApp;

import javax.inject.Inject;

import timber.log.Timber;

public class TaskReminderSchedulerService extends Service {

    @Inject TaskReminderScheduler scheduler;

    public static void start(Context context) {
        context.startService(new Intent(context, TaskReminderSchedulerService.class));
    }

    @Override public IBinder onBind(Intent intent) {
        return null;
    }

    @Override public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service if it is killed, which runs
        // onCreate and schedules again.
        return START_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Timber.d("Schedule task reminder ...");
        DriverApp.component().inject(this);
        // stopSelf runs only when the schedule Completable completes.
        scheduler.schedule()
                .subscribe(this::stopSelf);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        Timber.d("TaskReminderSchedulerService Service Destroyed");
    }
}
