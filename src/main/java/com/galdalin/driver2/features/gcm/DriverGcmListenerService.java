/*
 * Receives GCM messages, converts each Bundle into a GcmNotification and acts only while the user
 * is logged in. For messages GcmNotifications accepts, type "1" starts pickup processing or alerts
 * the UI, "22" posts a picked-up event, and "19" posts a COD payment event and removes that
 * transaction from the pending-transfer store. Every accepted message then becomes a vibrating
 * system notification, and PlaySoundService is started. An optional alarm cancels the notification
 * at its expiry, and dismissing the notification fires StopSoundReceiver.
 */
package com.galdalin.driver2.features.gcm;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;

import com.galdalin.driver.R;
import com.galdalin.driver.data.model.gcm.GcmNotification;
import com.galdalin.driver.data.model.gcm.GcmNotificationFactory;
import com.galdalin.driver.data.model.gcm.GcmNotifications;
import com.galdalin.driver.data.storages.preferences.PickupReceivedStore;
import com.galdalin.driver.data.storages.preferences.UserStore;
import com.galdalin.driver.data.utils.Strings;
import com.galdalin.driver2.DriverApp;
import com.galdalin.driver2.di.components.AppComponent;
import com.galdalin.driver2.events.EventCodPayment;
import com.galdalin.driver2.features.codtransfer.CODTransferFinishActivity;
import com.galdalin.driver2.features.main.container.MainActivity;
import com.galdalin.driver2.features.order.taskreceived.EventPickupReceived;
import com.galdalin.driver2.features.order.taskreceived.PickupReceivedProcessService;
import com.galdalin.driver2.features.scanner.PackageAlreadyPickedUpReceiver;
import com.galdalin.driver2.features.scanner.events.EventPackageAlreadyPickedUp;
import com.google.android.gms.gcm.GcmListenerService;

import timber.log.Timber;

public class DriverGcmListenerService extends GcmListenerService {

    //Receiver of GCM
    @Override
    public void onMessageReceived(String from, Bundle extras) {
        //print log for debug
        logMessage(extras);
        //convert bundle to notification
        GcmNotification notification = GcmNotificationFactory.createFromBundle(extras);
        //check if user is logged in
        AppComponent component = DriverApp.component();
        UserStore userStore = component.driverAppStore().getUserStore();
        //only in a logged in state that we want to handle message
        if (userStore.isLoggedIn()) {
            // Messages that arrive while logged out are dropped, not queued for later.
            processNotification(notification);
        }
    }

    public void processNotification(GcmNotification notification) {
        //handle message
        if (GcmNotifications.shouldShow(notification)) {
            // Types other than "1", "22" and "19" skip the handlers but are still shown below.
            switch (notification.getType()) {
                case "1":
                    handleOrderAccepted(notification);
                    break;
                case "22":
                    handlePackageAlreadyPickedUp(notification);
                    break;
                case "19":
                    handleCodEvent(notification);
                    break;
            }
            // For type "19", the removal callback may show a second, "211" notification in
            // addition to this one.
            showNotification(notification);
        }
    }

    private void handleOrderAccepted(GcmNotification gcmNotification) {
        PickupReceivedStore store = DriverApp.component().driverAppStore().getPickupReceivedStore();
        // With an empty extra id nothing is processed, though the caller still shows the
        // notification.
        if (!Strings.isEmpty(gcmNotification.getExtraId())) {
            // If a pickup is already held, no new processing service starts; the UI is only told
            // that a pickup arrived.
            if (!store.havePickup()) {
                PickupReceivedProcessService.start(this, gcmNotification);
            } else {
                AppComponent component = DriverApp.component();
                //post this event to notify UI
                component.rxBus().post(new EventPickupReceived());
            }
        }
    }

    private void handleCodEvent(GcmNotification gcmNotification) {
        String transactionId = GcmNotifications.getTransactionId(gcmNotification);
        AppComponent component = DriverApp.component();
        component.rxBus().post(new EventCodPayment(transactionId));
        // The payment event is posted before removal. The replacement notification gets type
        // "211", which getPendingIntent maps to CODTransferFinishActivity.
        component.driverAppStore().getPendingTransferStore().removeTransaction(transactionId, ()->{
            //we have cleared EVERYTHING from the store. Show info notification.
            GcmNotification clearNotification = GcmNotification
                    .newBuilder(gcmNotification)
                    .withMessage(getString(R.string.transfer_all_complete))
                    .withType("211")
                    .build();
            showNotification(clearNotification);
        });

    }

    private void handlePackageAlreadyPickedUp(GcmNotification gcmNotification) {
        AppComponent component = DriverApp.component();
        //post this event to notify UI
        component.rxBus().post(new EventPackageAlreadyPickedUp(gcmNotification.getMessage()));
    }

    //start sound, show notification and register alarm to remove notifications that have expired
    private void showNotification(GcmNotification gcmNotification) {
        // The same id is used for notify() and for the expiry alarm's extra, so the alarm cancels
        // this exact notification; a later message with the same id replaces it.
        int nId = GcmNotifications.getNotificationId(gcmNotification);

        // Auto-cancel removes the notification on tap, and the delete intent stops the sound when
        // the user swipes it away.
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(getString(R.string.app_name))
                        .setColor(ContextCompat.getColor(this,R.color.colorAccent))
                        .setContentText(gcmNotification.getMessage())
                        .setVibrate(getVibratePattern())
                        .setContentIntent(getPendingIntent(this, gcmNotification))
                        .setDeleteIntent(StopSoundReceiver.getPendingIntent(this))
                        .setAutoCancel(true);

        NotificationManager notifyMgr =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notifyMgr.notify(nId, mBuilder.build());

        //start sound! We want to wake up the driver!
        PlaySoundService.start(this);

        long expiryTime = gcmNotification.getExpiry();
        Timber.d("Expiry:" + expiryTime);
        // RTC_WAKEUP treats expiry as wall-clock epoch milliseconds; a value of 0 or less means
        // the notification never auto-expires.
        if (expiryTime > 0) {
            AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
            android.content.Intent startIntent = NotificationCancelReceiver.getStartIntent(this, nId);
            // Request code 0 with FLAG_UPDATE_CURRENT means every expiry alarm uses one
            // PendingIntent, so a newer notification's alarm replaces the older one and carries
            // the newest id.
            PendingIntent pi = PendingIntent.getBroadcast(this, 0, startIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            // From API 19, set() may be batched and delayed, so setExact keeps the expiry on time.
            if ((Build.VERSION.SDK_INT) >= 19) {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, expiryTime, pi);
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, expiryTime, pi);
            }
        }
    }

    /**
     * Type "22" returns a broadcast intent directly. Type "19" gets an empty Intent instead of
     * MainActivity, "211" opens CODTransferFinishActivity, and any other type falls back to
     * MainActivity with 0. Using the notification id as request code keeps each notification's
     * intent separate.
     */
    private static PendingIntent getPendingIntent(Context context, GcmNotification gcmNotification) {
        Intent nextActivityIntent = null;
        final String type = gcmNotification.getType();
        final int nid = GcmNotifications.getNotificationId(gcmNotification);
        switch (type) {
            case "22":
                return PackageAlreadyPickedUpReceiver.getPendingIntent(gcmNotification.getMessage());
            case "19":
                nextActivityIntent = new Intent();//do nothing
                break;
            case "211":
                nextActivityIntent = CODTransferFinishActivity.getStartIntent(context);
                break;
        }
        if (nextActivityIntent == null) {
            nextActivityIntent = MainActivity.getStartIntent(context, 0);
        }
        return PendingIntent.getActivity(context, nid, nextActivityIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

    }

    /**
     * Android reads the pattern as alternating off and on durations, so {1000,1000,1000,1000}
     * waits 1 s, vibrates 1 s, waits 1 s and vibrates 1 s.
     */
    private static long[] getVibratePattern() {
        long[] p = new long[4];
        for (int i = 0; i < p.length; i++)
            p[i] = 1000;
        return p;
    }

    private static void logMessage(Bundle bundle) {
        Timber.d("GCM onMessage:" + bundle);
        if (bundle == null) {
            Timber.w("GCM onMessage extra null");
        } else {
            for (String key : bundle.keySet()) {
                // Keys with null values are skipped so the log shows only populated extras.
                Object val = bundle.get(key);
                if (val != null) {
                    Timber.d("GCM onMessage key:" + key + " val:" + val);
                }
            }
        }
    }
}
