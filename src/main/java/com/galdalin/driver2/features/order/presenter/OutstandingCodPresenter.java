/*
 * Fetches the COD pay rows for the logged-in session, adds up their total values, and shows the
 * sum to the view as one currency string. A loading indicator is shown before the request and
 * hidden once it ends. Errors go to the shared error handler together with the view.
 */
package com.galdalin.driver2.features.order.presenter;

import com.galdalin.driver.data.model.cod.OrderCod;
import com.galdalin.driver.data.network.ApiService;
import com.galdalin.driver.data.storages.preferences.UserStore;
import com.galdalin.driver.data.utils.rx.Transformers;
import com.galdalin.driver2.features.order.views.OrderCompleteView;
import com.galdalin.driver2.mvp.AbsPresenter;
import com.galdalin.driver2.utils.Utils;
import com.galdalin.driver2.utils.errors.ErrorHandler;

import rx.Observable;

public class OutstandingCodPresenter extends AbsPresenter<OrderCompleteView> {
    private final ApiService api;
    private final UserStore store;

    public OutstandingCodPresenter(ApiService api, UserStore store) {
        this.api = api;
        this.store = store;
    }

    public void getListCodPay() {
        getView().showLoading(true, 2);
        api
                .getListCODPay(store.getLoginSessionKey())
                .compose(Transformers.applyScheduler())
                .doOnTerminate(() -> getView().showLoading(false, 2))
                .subscribe(
                        response -> {
                            // With no rows, zero is shown directly, because reduce without a seed
                            // value has no first element and so yields no sum for an empty list.
                            if (response.getData().getRows().isEmpty()) {
                                getView().showContent(Utils.convertNumberToCurrency(0.0));
                            } else {
                                // For rows with total values 100 and 250, reduce gives 350, which
                                // is then formatted as currency and passed to showContent.
                                Observable.from(response.getData().getRows())
                                        .map(OrderCod::getTotalValue)
                                        .reduce((integer, integer2) -> integer + integer2)
                                        .subscribe(integer -> getView().showContent(Utils.convertNumberToCurrency(integer)));
                            }
                        },
                        throwable -> ErrorHandler.handleError(throwable, getView())
                );
    }

    @Override
    protected Class<OrderCompleteView> getClassOfView() {
        return OrderCompleteView.class;
    }
}
