/*
 * Supplies a Single transformer whose work subscribes on the IO scheduler and whose result arrives
 * on the Android main thread.
 */
package com.galdalin.driver.data.utils.rx;

import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SingleTransformers {

    public static <T> Single.Transformer<T, T> applyScheduler() {
        return tObservable -> tObservable.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io());
    }
}
