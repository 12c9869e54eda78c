/*
 * Background service that checks whether the order named by a push notification is among the
 * current session's first-leg pickup tasks. On a match it sets the stored pickup flag and posts
 * EventPickupReceived, which ShowPickupReceivedUseCase turns into a call to its show action; the
 * service then stops itself.
 */
package com.galdalin.driver2.features.order.taskreceived;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.galdalin.driver.data.model.commons.ApiResponse;
import com.galdalin.driver.data.model.gcm.GcmNotification;
import com.galdalin.driver.data.model.tasks.TaskResponse;
import com.galdalin.driver.data.network.ApiService;
import com.galdalin.driver.data.storages.AppStore;
import com.galdalin.driver.data.storages.preferences.PickupReceivedStore;
import com.galdalin.driver.data.storages.preferences.UserStore;
import com.galdalin.driver.data.utils.rx.Transformers;
import com.galdalin.driver.data.utils.tasks.TaskExtension;
import com.galdalin.driver2.DriverApp;
import com.galdalin.driver2.utils.common.Preconditions;
import com.galdalin.driver2.utils.errors.ErrorHandler;

import rx.Observable;

import timber.log.Timber;

public class PickupReceivedProcessService extends Service {
  @Override public IBinder onBind(Intent intent) {
    return null;
  }

  @Override public int onStartCommand(Intent intent, int flags, int startId) {
    // The extra must be a GcmNotification stored under this key, the same key that start writes;
    // any other type fails the cast.
    processNotification(
        Preconditions.checkNotNull(
            (GcmNotification) intent.getParcelableExtra("TaskReceivedProcess.Notification")));
    return super.onStartCommand(intent, flags, startId);
  }

  private void processNotification(GcmNotification gcmNotification) {
    ApiService api = DriverApp.component().apiTwo();
    AppStore appStore = DriverApp.component().driverAppStore();
    UserStore userStore = appStore.getUserStore();
    PickupReceivedStore receivedStore = appStore.getPickupReceivedStore();

    // extraId must be a decimal integer string; otherwise Integer.valueOf throws
    // NumberFormatException before any request is sent.
    int orderId = Integer.valueOf(gcmNotification.getExtraId());

    // Every row is flattened into tasks, and pickup first-leg tasks are flattened into their
    // orders; only orders with the notified id reach subscribe. doAfterTerminate stops the service
    // after completion or error, whether or not a match was found.
    api.getAllTask(userStore.getLoginSessionKey())
        .map(ApiResponse::getData)
        .map(TaskResponse::getRows)
        .switchMap(Observable::from)
        .filter(TaskExtension::isPickupFirstleg)
        .switchMap(task -> Observable.from(task.getOrders()))
        .filter(userOrder -> userOrder.getUserOrderID() == orderId)
        .compose(Transformers.applyScheduler())
        .doAfterTerminate(this::stopSelf)
        .doOnSubscribe(() -> Timber.d("Searching for order started"))
        .doOnCompleted(() -> Timber.d("Searching for order completed"))
        .subscribe(
            order -> {
              // Runs once for each matching order, so duplicate matches set the flag and post the
              // event again.
              receivedStore.setHavePickup(true);
              DriverApp.component()
                  .rxBus()
                  .post(new EventPickupReceived());
            },
            ErrorHandler::handleError);
  }

  @Override public void onCreate() {
    super.onCreate();
    Timber.w("Service created…");
  }

  @Override public void onDestroy() {
    super.onDestroy();
    Timber.w("Service destroyed…");
  }

  public static void start(Context context, GcmNotification notification) {
    context.startService(new Intent(context, PickupReceivedProcessService.class)
        .putExtra("TaskReceivedProcess.Notification", notification));
  }
}
