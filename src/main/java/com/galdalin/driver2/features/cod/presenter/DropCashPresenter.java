/*
 * Loads the COD order list for the logged-in session and pushes it to a DropCashView. The loading
 * indicator is shown, and the API call runs under the shared scheduler transformer. On success the
 * view gets the data, its count and the sum of all orders' total values as a currency string.
 * Errors go to ErrorHandler together with the view.
 */
package com.galdalin.driver2.features.cod.presenter;

import com.galdalin.driver.data.model.cod.OrderCod;
import com.galdalin.driver.data.network.ApiService;
import com.galdalin.driver.data.storages.preferences.UserStore;
import com.galdalin.driver.data.utils.rx.Transformers;
import com.galdalin.driver2.features.cod.view.DropCashView;
import com.galdalin.driver2.mvp.AbsPresenter;
import com.galdalin.driver2.utils.Utils;
import com.galdalin.driver2.utils.errors.ErrorHandler;

import rx.Observable;

public class DropCashPresenter extends AbsPresenter<DropCashView> {

    private final ApiService api;
    private final UserStore store;

    public DropCashPresenter(ApiService api, UserStore store) {
        this.api = api;
        this.store = store;
    }

    @Override
    protected Class<DropCashView> getClassOfView() {
        return DropCashView.class;
    }

    public void getListCODPay() {
        getView().showLoading(true, 2);

        // The request is made with the login session key read from UserStore.
        api.getListCODPay(store.getLoginSessionKey())
                .compose(Transformers.applyScheduler())
                .doOnTerminate(() -> getView().showLoading(false, 2))
                .subscribe(response -> {
                    getView().showContent(response.getData());
                    getView().showAllDoneWorks(response.getData().getCount());

                    // An empty row list skips the reduce, which needs at least one value to
                    // produce a sum; the view gets the plain string "0" instead.
                    if(response.getData().getRows().isEmpty()) {
                        getView().showTotalAmountCOD("0");
                    } else {
                        // Sums getTotalValue over all rows and formats the total once, e.g. 15000
                        // and 25000 reduce to 40000 before convertNumberToCurrency runs.
                        Observable.from(response.getData().getRows())
                                .map(OrderCod::getTotalValue)
                                .reduce((integer, integer2) -> integer + integer2)
                                .map(Utils::convertNumberToCurrency)
                                .subscribe(amount -> getView().showTotalAmountCOD(amount));
                    }
                }, throwable -> ErrorHandler.handleError(throwable, getView()));
    }
}
