/*
 * Attaches the logged-in user's email, phone number and driver id to the analytics tracker as
 * super attributes, and keeps a debugger flag.
 */
package com.galdalin.driver2.utils.analytics;

import com.galdalin.driver.data.storages.preferences.UserStore;
import com.galdalin.driver2.utils.errors.ErrorHandler;
import com.orhanobut.tracklytics.FixedAttribute;
import com.orhanobut.tracklytics.Tracker;

import rx.Observable;
import rx.schedulers.Schedulers;

@FixedAttribute(key = "use_helper", value = "true")
public class TrackerManager {
    private final Tracker tracker;
    private final UserStore userStore;
    /**
     * Defaults to false; it is only stored and returned by this class.
     */
    private boolean enableDebugger;

    public TrackerManager(Tracker tracker, UserStore userStore) {
        this.tracker = tracker;
        this.userStore = userStore;
    }

    public void attachIdentity() {
        // Because of subscribeOn, both the login check and the profile load in flatMap run on the
        // io scheduler. A logged-out user produces no item, so no attributes are added.
        Observable
                .fromCallable(userStore::isLoggedIn)
                .flatMap(isLoggedIn -> isLoggedIn ? Observable.just(userStore.getUserProfile()) : Observable.empty())
                .subscribeOn(Schedulers.io())
                .subscribe(user -> {
                    // Super attributes stay on the tracker and are attached to events sent later,
                    // so this should run after sign-in and before the events that need the
                    // identity.
                    tracker.addSuperAttribute("email", user.getEmail());
                    tracker.addSuperAttribute("phone_number", user.getPhoneNumber());
                    tracker.addSuperAttribute("driver_id", user.getUserID());
                }, ErrorHandler::handleError);
    }

    public void setEnableDebugger(boolean enableDebugger) {
        this.enableDebugger = enableDebugger;
    }

    public boolean isEnableDebugger() {
        return enableDebugger;
    }
}
