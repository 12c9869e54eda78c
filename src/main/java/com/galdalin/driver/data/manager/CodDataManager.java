/*
 * Returns a single Boolean that says whether there is an outstanding COD payment to show. The COD
 * payment list is queried only when the server's task total equals the number of locally pending
 * tasks, and the result is true if that list has rows.
 */
package com.galdalin.driver.data.manager;

import com.galdalin.driver.data.network.ApiService;
import com.galdalin.driver.data.storages.AppStore;
import com.galdalin.driver.data.storages.databases.pendingtasks.PendingTaskStore;
import com.galdalin.driver.data.storages.preferences.UserStore;
import com.galdalin.driver.data.utils.NetworkUtils;

import java.util.concurrent.TimeUnit;

import rx.Observable;

public class CodDataManager extends DataManager {
    private final ApiService apiService;
    private final PendingTaskStore store;
    private final UserStore userStore;

    public CodDataManager(ApiService apiService, AppStore store) {
        this.apiService = apiService;
        this.store = store.getPendingTaskStore();
        this.userStore = store.getUserStore();
    }

    public Observable<Boolean> shouldShowOutstanding() {
        String sessionKey = userStore.getLoginSessionKey();
        // Network errors, the 5-second timeout and an empty stream all yield false, while other
        // errors still propagate. Example: a server total of 3 with 3 tasks pending locally gives
        // 0, so the payment list is fetched.
        return apiService.getTaskCount(sessionKey)
                .map(res -> res.getData().getTotal() - store.count())
                .map(total -> total == 0)
                .flatMap(aBoolean -> aBoolean ? getHaveOutStandingPayment(sessionKey)
                        : Observable.just(false))
                .onErrorResumeNext(throwable -> NetworkUtils.isNetworkException(throwable) ?
                        Observable.just(false) : Observable.error(throwable))
                .timeout(5, TimeUnit.SECONDS, Observable.just(false))
                .firstOrDefault(false);
    }

    private Observable<Boolean> getHaveOutStandingPayment(String sessionKey) {
        return apiService.getListCODPay(sessionKey).map(dropCashResponse ->
                !dropCashResponse.getData().getRows().isEmpty());
    }
}
