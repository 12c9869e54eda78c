/*
 * bind caches a shared sync Observable in a field, so every caller that subscribes while a sync
 * runs shares that one sync. When the sync terminates the field is cleared, and the next call
 * starts a new sync. now and nowOrEmpty read the clock directly once TrueTime reports it is
 * initialized.
 */
package com.galdalin.driver2.utils.rx;

import android.content.Context;

import com.instacart.library.truetime.TrueTimeRx;

import java.util.Date;

import rx.Completable;
import rx.Observable;
import rx.Single;

import timber.log.Timber;

/**
 * Wraps TrueTime initialization and shares a single pending sync between callers.
 */
public class TimeGetter {

    private final Context context;
    /**
     * Null whenever no sync is running.
     */
    private Observable<Date> observable;

    public TimeGetter(Context context) {
        this.context = context;
    }

    public void init() {
        Timber.d("Trying to init…");

        // Skips the sync when TrueTime already holds a time. Sync errors are swallowed, so init
        // never reports a failure.
        if (!isInitialized()) {
            bind(context)
              .doOnEach(dateNotification -> Timber.d("TrueTime has been initialized with time: " + dateNotification.getValue()))
              .toCompletable()
              .onErrorResumeNext(throwable -> Completable.complete())
              .subscribe();
        }
    }

    private Single<Date> bind(Context context) {
        Timber.d("Sync TrueTime… \nObservable:%s", String.valueOf(observable));

        if (observable == null) {
            // retry(3) resubscribes up to three more times after an error. doOnTerminate sits
            // before share, so it runs once per sync, whether the sync succeeds or finally fails.
            observable =
              TrueTimeRx.build()
                .withSharedPreferences(context)
                .withLoggingEnabled(false)
                .initializeRx("id.pool.ntp.org")
                .retry(3)
                .doOnTerminate(() -> observable = null) // clear the cached sync once it finishes
                .share();
        }
        // toSingle fails unless the sync emits exactly one item.
        return observable.toSingle();
    }

    public Single<Date> now() {
        return TrueTimeRx.isInitialized() ? Single.just(TrueTimeRx.now()) : bind(context);
    }

    public Observable<Date> nowOrEmpty() {
        // Never waits for a sync; it emits nothing until TrueTime is initialized.
        return TrueTimeRx.isInitialized() ? Observable.just(TrueTimeRx.now()) : Observable.empty();
    }

    public boolean isInitialized() {
        return TrueTimeRx.isInitialized();
    }
}
