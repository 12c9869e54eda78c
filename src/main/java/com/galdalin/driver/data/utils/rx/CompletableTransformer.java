/*
 * Supplies a Completable transformer that subscribes on the IO scheduler and delivers completion
 * or error on the Android main thread.
 */
package com.galdalin.driver.data.utils.rx;

import rx.Completable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CompletableTransformer {

    public static Completable.Transformer applyScheduler() {
        return ticketObservable -> ticketObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
