/*
 * Shows a proof screen for one Task and, when Tasks.isPickupFirstleg holds, runs a pickup waiting
 * timer. The deadline is either the one already stored for the current task or the present time
 * plus a waiting time in minutes from remote config. The presenter shows that deadline, saves it
 * in PickupTimeStore, and schedules an exact alarm for it.
 */
package com.galdalin.driver2.features.orderproof.presenter;

import android.os.Bundle;

import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver.data.storages.AppStore;
import com.galdalin.driver.data.storages.preferences.PickupTimeStore;
import com.galdalin.driver.data.utils.rx.Transformers;
import com.galdalin.driver2.features.orderproof.view.OrderProofView;
import com.galdalin.driver2.mvp.AbsPresenter;
import com.galdalin.driver2.utils.Tasks;
import com.galdalin.driver2.utils.androids.AlarmFactory;
import com.galdalin.driver2.utils.androids.AppAlarmManager;
import com.galdalin.driver2.utils.common.Preconditions;
import com.galdalin.driver2.utils.firebase.FirebaseConfigManager;

import java.util.Calendar;

import rx.Observable;

public class TaskProofPresenter extends AbsPresenter<OrderProofView> {

  private final AppAlarmManager alarmManager;
  private final FirebaseConfigManager configManager;
  private final PickupTimeStore pickupTimeStore;

  public TaskProofPresenter(AppAlarmManager alarmManager,
      FirebaseConfigManager configManager, AppStore appStore) {
    this.alarmManager = alarmManager;
    this.configManager = configManager;
    // The store is taken from AppStore once and reused for every task.
    this.pickupTimeStore = appStore.getPickupTimeStore();
  }

  public void loadTask(Bundle bundle) {
    Preconditions.checkNotNull(bundle);

    Task task = Preconditions.checkNotNull(bundle.getParcelable(Task.class.getSimpleName()));
    getView().showContent(task);

    boolean shouldStartTimer = Tasks.isPickupFirstleg(task);
    if (shouldStartTimer) {
      startTimerPickup(task);
    }
  }

  public void startTimerPickup(Task task) {
    // The deadline is shown first, then converted to milliseconds for the save and the alarm.
    // forEach subscribes without an error handler.
    getTriggerTime(task)
        .compose(Transformers.applyScheduler())
        .doOnNext(calendar -> getView().showPickupDeadline(calendar.getTime()))
        .map(Calendar::getTimeInMillis)
        .forEach(time -> {
          pickupTimeStore.savePickupTime(task, time);
          setAlarmManager(time, task);
        });
  }

  private void setAlarmManager(long time, Task task) {
    alarmManager.setExact(AlarmFactory.createPickupWaitingTimeAlarm(time, task));
  }

  private Observable<Calendar> getTriggerTime(Task task) {
    Calendar calendar = Calendar.getInstance();

    // A task the store reports as current reuses its stored timeout, so reopening the screen keeps
    // the same deadline.
    return pickupTimeStore.isCurrentTask(task)
        ? Observable.fromCallable(() -> {
      calendar.setTimeInMillis(pickupTimeStore.getTimeout());
      return calendar;
    }) : configManager.getWaitingTime()
        .map(integer -> {
          // The calendar is created when getTriggerTime is called, so a waiting time of 30 applied
          // to a call made at 10:00 gives 10:30, however long the config takes to arrive.
          calendar.add(Calendar.MINUTE, integer.intValue());
          return calendar;
        });
  }

  @Override
  protected Class<OrderProofView> getClassOfView() {
    return OrderProofView.class;
  }
}
