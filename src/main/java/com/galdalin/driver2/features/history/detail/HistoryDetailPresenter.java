/*
 * Loads the full record of a history order from the API and pushes it to the attached detail view.
 * The request is keyed by the order's proof-of-task-completion id and the stored login session
 * key.
 */
package com.galdalin.driver2.features.history.detail;

import com.galdalin.driver.data.model.historyorder.HistoryOrder;
import com.galdalin.driver.data.network.ApiService;
import com.galdalin.driver.data.storages.preferences.UserStore;
import com.galdalin.driver.data.utils.rx.Transformers;
import com.galdalin.driver2.mvp.AbsPresenter;
import com.galdalin.driver2.utils.errors.ErrorHandler;

public class HistoryDetailPresenter extends AbsPresenter<HistoryDetailView> {

    private final ApiService api;
    private final UserStore userStore;

    public HistoryDetailPresenter(ApiService api,
                                  UserStore userStore
    ) {
        this.api = api;
        this.userStore = userStore;

    }

    public void loadHistoryDetail(HistoryOrder historyOrder) {
        // Transformers.applyScheduler sets the threads for the call. On success the response's
        // data goes to showHistoryDetail, and any error goes to ErrorHandler together with the
        // view so it can be shown there.
        api.getHistoryDetail(historyOrder.getProofOfTaskCompletionID(), userStore.getLoginSessionKey())
                .compose(Transformers.applyScheduler())
                .subscribe(res ->
                                getView().showHistoryDetail(res.getData())
                        , throwable -> ErrorHandler.handleError(throwable, getView())
                );
    }

    @Override
    protected Class<HistoryDetailView> getClassOfView() {
        return HistoryDetailView.class;
    }
}
