/*
 * Sends attempt reports to the API, attaching the stored login session key to each request. Bulk
 * reports are summarised as counts of succeeded and failed items, while pickup reports pass the
 * raw response through.
 */
package com.galdalin.driver.data.manager;

import android.util.Pair;

import com.galdalin.driver.data.model.commons.ApiResponse;
import com.galdalin.driver.data.model.commons.SuccessResponse;
import com.galdalin.driver.data.model.reports.ReportBulkParameter;
import com.galdalin.driver.data.model.reports.ReportBulkResponse;
import com.galdalin.driver.data.model.reports.ReportPickupParameter;
import com.galdalin.driver.data.network.ApiService;
import com.galdalin.driver.data.storages.preferences.UserStore;

import rx.Observable;

public class ReportDataManager extends DataManager {
    private final ApiService api;
    private final UserStore store;

    public ReportDataManager(ApiService apiService, UserStore store) {
        this.api = apiService;
        this.store = store;
    }

    public Observable<Pair<Integer, Integer>> reportBulk(ReportBulkParameter parameter) {
        // publish().autoConnect(2) shares one HTTP call between the two counting streams and
        // starts it only after both have subscribed, which zip does. Without it the request would
        // run twice.
        Observable<ReportBulkResponse> responseObservable = api.reportAttemptBulk(
                store.getLoginSessionKey(), parameter)
                .flatMap(res -> Observable.from(res.getData()))
                .publish()
                .autoConnect(2);

        Observable<Integer> successObs = responseObservable.filter(ReportBulkResponse::isSuccess)
                .count();

        Observable<Integer> failObs = responseObservable.filter(res -> !res.isSuccess())
                .count();

        // Example: items that are success, fail, success give Pair(2, 1).
        return Observable.zip(successObs, failObs, Pair::create);
    }

    public Observable<ApiResponse<SuccessResponse>> reportPickup(ReportPickupParameter parameter) {
        return api.reportPickupAttempt(store.getLoginSessionKey(), parameter);
    }
}
