/*
 * Started service that sends the driver's location once and keeps itself recurring through alarms.
 * onCreate runs the injected use case, whose callback either schedules the next start and stops,
 * or just stops. onStartCommand also schedules a start one minute ahead on every start command.
 * Each schedule reuses the same PendingIntent request code and intent, so a newer alarm replaces
 * the pending one instead of adding a second.
 */
package com.galdalin.driver2.services.driverlocation;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.galdalin.driver2.DriverApp;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

public class SetDriverLocationService extends Service {

  public static void start(Context context) {
    context.startService(new Intent(context, SetDriverLocationService.class));
  }

  @Inject SetDriverLocationUseCase useCase;

  @Override public IBinder onBind(Intent intent) {
    return null;
  }

  @Override public int onStartCommand(Intent intent, int flags, int startId) {
    super.onStartCommand(intent, flags, startId);

    Timber.d("SetDriverLocation onStartCommand");
    rescheduleService();

    // START_STICKY asks the system to recreate the service if it is killed while started.
    return START_STICKY;
  }

  @Override public void onCreate() {
    super.onCreate();

    Timber.d("SetDriverLocation Service Created");

    DriverApp.component().inject(this);

    useCase.execute(scheduleAction -> {
      if (scheduleAction.isReschedule()) {
        rescheduleAndStop();
      } else {
        stopSelf();
      }
    });

  }

  private void rescheduleAndStop() {
    rescheduleService();
    stopSelf();
  }

  private void rescheduleService() {
    Timber.d("SetDriverLocation Reschedule Service");

    Intent intent = new Intent(getApplicationContext(), SetDriverLocationService.class);
    PendingIntent pendingIntent = PendingIntent.getService(getApplicationContext(), 802, intent, 0);

    Calendar calendar = Calendar.getInstance();
    // One minute is 60,000 ms, which fits in the int that Calendar.add takes.
    calendar.add(Calendar.MILLISECOND, (int) TimeUnit.MINUTES.toMillis(1));

    AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
    alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
  }

  @Override public void onDestroy() {
    super.onDestroy();
    Timber.d("SetDriverLocation onDestroy");
  }
}
