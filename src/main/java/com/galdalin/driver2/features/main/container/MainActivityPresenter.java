/*
 * Subscribes to network status changes while its view is attached and forwards each connectivity
 * value to the view; detaching ends the subscription.
 */
package com.galdalin.driver2.features.main.container;

import com.galdalin.driver2.mvp.AbsPresenter;
import com.galdalin.driver2.utils.NetworkListener;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class MainActivityPresenter extends AbsPresenter<MainActivityView> {

    private final NetworkListener networkListener;
    private CompositeSubscription subscription;

    public MainActivityPresenter(NetworkListener networkListener) {
        this.networkListener = networkListener;
    }

    @Override
    protected void onViewAttached() {
        // The null check keeps a repeated attach from adding a second subscription.
        if (subscription == null) {
            subscription = new CompositeSubscription(listenToNetworkChanges());
        }
    }

    private Subscription listenToNetworkChanges() {
        return networkListener.getNetworkStatusObservable()
                .subscribe(isConnected -> getView().showNetworkStatusChange(isConnected));
    }

    @Override
    protected void onViewDetached() {
        // The field is reset to null so the next attach subscribes again.
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
    }

    @Override
    protected Class<MainActivityView> getClassOfView() {
        return MainActivityView.class;
    }

}
