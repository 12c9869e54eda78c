/*
 * Runs actions on RxJava schedulers, returning Subscriptions the caller can cancel, and tears
 * subscriptions down.
 */
package com.galdalin.driver.data.utils.rx;

import java.util.concurrent.TimeUnit;

import rx.Completable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

@SuppressWarnings("WeakerAccess")
public class RxUtil {

    /**
     * Runs function on the main thread after an 800 ms timer; unsubscribing before then cancels
     * it.
     */
    public static Subscription delayUi(Action0 function) {
        return Completable.timer(800, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(function);
    }

    public static Subscription bg(Action0 action0) {
        return Completable.fromAction(action0).subscribeOn(Schedulers.io()).subscribe();
    }

    /**
     * onDone runs after the teardown, even when subscription is null.
     */
    public static void unsubscribe(Subscription subscription, Action0 onDone) {
        unsubscribe(subscription);
        onDone.call();
    }

    /**
     * A CompositeSubscription is cleared and then unsubscribed, so the later isUnsubscribed check
     * skips it; null is ignored.
     */
    public static void unsubscribe(Subscription subscription) {
        if (subscription instanceof CompositeSubscription) {
            ((CompositeSubscription) subscription).clear();
            subscription.unsubscribe();
        }
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

}
