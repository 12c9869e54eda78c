/*
 * Handles the pickup time-out broadcast. It shows a warning notification, rebuilds the task from
 * the marshalled bytes in the intent, and posts EventPickupTimeOut with that task on the app's
 * RxBus. getPendingIntent builds the broadcast that carries the task, and cancelIntent refers to
 * that same broadcast.
 */
package com.galdalin.driver2.features.overtime;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver2.DriverApp;
import com.galdalin.driver2.features.orderproof.events.EventPickupTimeOut;
import com.galdalin.driver2.utils.BundleBuilder;
import com.galdalin.driver2.utils.androids.ParcelableUtil;
import com.galdalin.driver2.utils.common.Preconditions;
import com.galdalin.driver2.utils.notifications.NotificationFactory;

public class PickupOvertimeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        sendNotification();
        // The key matches the one written in getPendingIntent, and Task.CREATOR rebuilds the
        // object from those bytes.
        byte[] byteTask = intent.getByteArrayExtra("PickupTimeOut.TaskId");
        Task task = ParcelableUtil.unmarshall(byteTask, Task.CREATOR);
        Preconditions.checkNotNull(task);
        DriverApp.component().rxBus().post(new EventPickupTimeOut(task));
    }

    private void sendNotification() {
        DriverApp.component().notificationManager().notify(101, NotificationFactory.createPickupTimeWarning());
    }

    public static PendingIntent getPendingIntent(Task task) {
        Context appContext = DriverApp.appContext();
        byte[] parcelableTask = ParcelableUtil.marshall(task);
        Intent intent = new Intent(appContext, PickupOvertimeReceiver.class);
        Bundle bundle = new BundleBuilder().putByteArray("PickupTimeOut.TaskId", parcelableTask).build();
        intent.putExtras(bundle);
        // With request code 101 and the same receiver class, repeat calls return one
        // PendingIntent, and FLAG_UPDATE_CURRENT replaces its extras with the newest task.
        return PendingIntent.getBroadcast(appContext, 101, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public static PendingIntent cancelIntent() {
        Context appContext = DriverApp.appContext();
        Intent intent = new Intent(appContext, PickupOvertimeReceiver.class);
        // PendingIntent matching ignores extras, so with the same class and request code this
        // matches the one from getPendingIntent. FLAG_CANCEL_CURRENT cancels that one and returns
        // a new one.
        return PendingIntent.getBroadcast(DriverApp.appContext(), 101,
                intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }
}
