/*
 * Holds reusable Rx transformers for threading. They are applied with compose, so a chain needs no
 * scheduler calls of its own.
 */
package com.galdalin.driver.data.utils.rx;

import rx.Observable;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Static helpers only.
 */
public class Transformers {

    /**
     * Runs work on the IO scheduler and delivers results on the main thread.
     */
    public static <T> Observable.Transformer<T, T> applyScheduler() {
        return observable -> observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Delegates to SingleTransformers, so Single chains get whatever threading that class defines.
     */
    public static <T> Single.Transformer<T, T> applySingleScheduler() {
        return SingleTransformers.applyScheduler();
    }
}
