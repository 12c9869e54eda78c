/*
 * Calls an action supplied by the caller on the main thread whenever a pickup should be shown. It
 * calls it once at the start if the stored flag says a pickup is pending, then again for each
 * EventPickupReceived on the bus.
 */
package com.galdalin.driver2.features.order.tasklist.usecases;

import com.galdalin.driver.data.storages.AppStore;
import com.galdalin.driver.data.storages.preferences.PickupReceivedStore;
import com.galdalin.driver.data.utils.rx.RxBus;
import com.galdalin.driver2.features.order.taskreceived.EventPickupReceived;
import com.galdalin.driver2.utils.errors.ErrorHandler;

import javax.inject.Inject;

import rx.Observable;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class ShowPickupReceivedUseCase {
  private final RxBus bus;
  private final PickupReceivedStore store;

  @Inject
  public ShowPickupReceivedUseCase(RxBus bus, AppStore store) {
    this.bus = bus;
    this.store = store.getPickupReceivedStore();
  }

  public Observable<EventPickupReceived> execute(Action0 onShowPickupReceived) {
    // Show immediately if a pickup was stored earlier
    Single.fromCallable(store::havePickup)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(aBoolean -> {
          if (aBoolean) {
            onShowPickupReceived.call();
          }
        }, ErrorHandler::handleError);

    // Events may be posted from the push listener's thread; the overlay is shown on the main one.
    return bus.filteredObservable(EventPickupReceived.class)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(eventPickupReceived -> onShowPickupReceived.call())
        .onErrorResumeNext(throwable -> {
          // A stream error is logged and turned into completion, so the subscriber sees the event
          // stream end without an error.
          ErrorHandler.handleError(throwable);
          return Observable.empty();
        });
  }
}
