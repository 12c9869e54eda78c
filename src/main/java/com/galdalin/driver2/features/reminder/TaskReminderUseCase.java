/*
 * Counts the tasks of a logged-in user, posts a reminder notification when there are any, and then
 * starts TaskReminderSchedulerService to set the next alarm, so each fired reminder schedules the
 * following one. The work runs on the io scheduler and errors go to ErrorHandler.
 */
package com.galdalin.driver2.features.reminder;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.galdalin.driver.data.manager.tasks.TaskDataManager;
import com.galdalin.driver.data.storages.preferences.UserStore;
import com.galdalin.driver2.DriverApp;
import com.galdalin.driver2.features.main.container.MainActivity;
import com.galdalin.driver2.utils.errors.ErrorHandler;
import com.galdalin.driver2.utils.notifications.NotificationFactory;

import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

public class TaskReminderUseCase {

    private final TaskDataManager taskDataManager;
    private final NotificationManager notificationManager;
    private final UserStore userStore;

    public TaskReminderUseCase(TaskDataManager taskDataManager, NotificationManager manager, UserStore userStore) {
        this.taskDataManager = taskDataManager;
        this.notificationManager = manager;
        this.userStore = userStore;
    }

    public void execute() {
        Observable.fromCallable(userStore::isLoggedIn)
                .switchMap(isLogin -> {
                    return isLogin ? taskDataManager.getTaskList()
                            .map(List::size)
                            : Observable.just(0);
                })
                .lastOrDefault(0)
                .subscribeOn(Schedulers.io())
                .subscribe(count -> {
                    if (count > 0) {
                        showReminderNotification(count);
                    }
                    // Rescheduling runs after every successful pass, including zero tasks; when an
                    // error reaches ErrorHandler this line is not reached.
                    TaskReminderSchedulerService.start(DriverApp.component().context());
                }, ErrorHandler::handleError);
    }

    private void showReminderNotification(int count) {
        Context context = DriverApp.component().context();
        Intent intent = MainActivity.getStartIntent(context, 0);
        // Request code and notification id 9 are fixed, so a new reminder replaces the previous
        // notification instead of adding another.
        PendingIntent pIntent = PendingIntent.getActivity(context, 9, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        notificationManager.notify(9, NotificationFactory.createTaskReminderNotice(count, pIntent));
    }
}
