/*
 * Publishes connectivity as a stream of booleans. A receiver for connectivity broadcasts on the
 * given context re-reads Utils.isOnline on every broadcast, and an initial value is pushed at
 * construction so that subscribers get the current state straight away.
 */
package com.galdalin.driver2.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import rx.Observable;
import rx.subjects.BehaviorSubject;
import rx.subjects.SerializedSubject;

public class NetworkListener {
    private SerializedSubject<Boolean, Boolean> isConnectedSubject;

    public NetworkListener(Context context) {
        // BehaviorSubject.create() starts with no value, so a subscriber would see nothing until
        // the first broadcast without the push in the constructor.
        isConnectedSubject = new SerializedSubject<>(BehaviorSubject.create());

        IntentFilter networkIntentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                isConnectedSubject.onNext(Utils.isOnline());
            }
        };

        context.registerReceiver(receiver, networkIntentFilter);
        isConnectedSubject.onNext(Utils.isOnline());
    }

    public Observable<Boolean> getNetworkStatusObservable() {
        return isConnectedSubject.asObservable();
    }
}
