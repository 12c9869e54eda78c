/*
 * Runs logout for the relogin overlay: it shows loading, reads the session key, calls sign-out on
 * the API, clears the app store, then tells the view to show logout. Errors go to ErrorHandler
 * together with the view. The work runs on the io scheduler and results come back on the main
 * thread.
 */
package com.galdalin.driver2.features.referralcode;

import com.galdalin.driver.data.network.ApiService;
import com.galdalin.driver.data.storages.AppStore;
import com.galdalin.driver.data.storages.preferences.UserStore;
import com.galdalin.driver2.mvp.AbsPresenter;
import com.galdalin.driver2.utils.errors.ErrorHandler;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReloginReferralPresenter extends AbsPresenter<ReloginReferralView> {

    private final ApiService apiService;
    private final AppStore appStore;
    private final UserStore store;

    @Override
    protected Class<ReloginReferralView> getClassOfView() {
        return ReloginReferralView.class;
    }

    public ReloginReferralPresenter(ApiService apiService, AppStore store) {
        this.apiService = apiService;
        this.appStore = store;
        this.store = store.getUserStore();
    }

    public void logout() {
        getView().showLoading(true);

        // appStore.clear() is called while the chain is assembled, but its Completable is
        // subscribed only after signOut completes, so a failed sign-out skips the clear. Loading
        // is hidden after either outcome.
        Observable.fromCallable(store::getLoginSessionKey)
                .flatMap(apiService::signOut)
                .toCompletable()
                .andThen(appStore.clear())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> getView().showLoading(false))
                .subscribe(() -> getView().showLogout(),
                        throwable -> ErrorHandler.handleError(throwable, getView()));
    }
}
