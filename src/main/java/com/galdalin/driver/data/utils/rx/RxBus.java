/*
 * Event bus over a serialized PublishRelay: post logs and pushes any object, and
 * filteredObservable gives subscribers only the events of one class posted after they subscribe.
 */
package com.galdalin.driver.data.utils.rx;

import com.jakewharton.rxrelay.PublishRelay;
import com.jakewharton.rxrelay.Relay;

import rx.Observable;

import timber.log.Timber;

public class RxBus {

    private Relay<Object, Object> relay = PublishRelay.create().toSerialized();

    public void post(Object o) {
        Timber.i("Post Event: %s", o.toString());
        relay.call(o);
    }

    public <T> Observable<T> filteredObservable(final Class<T> eventClass) {
        return relay.asObservable()
                .ofType(eventClass)
                .doOnNext((T obj) -> Timber.i("Event: %s", obj.toString()));
    }
}
