/*
 * Loads the driver's virtual-account transfer data and turns it into the steps the COD transfer
 * screen shows. getVANumber asks the API using the session key and records every returned
 * transaction ID in the pending-transfer store. It then splits the responses into Alfamart and
 * Mandiri item lists and wraps each non-empty list in a CODTransferStep. The view gets either that
 * step list or an error.
 */
package com.galdalin.driver2.features.codtransfer.presenter;

import android.content.Context;
import android.support.v4.util.Pair;

import com.galdalin.driver.R;
import com.galdalin.driver.data.model.cod.CODTransferStep;
import com.galdalin.driver.data.model.cod.CodTransferItem;
import com.galdalin.driver.data.model.cod.VaNumberResponse;
import com.galdalin.driver.data.model.commons.ApiResponse;
import com.galdalin.driver.data.network.ApiService;
import com.galdalin.driver.data.storages.AppStore;
import com.galdalin.driver.data.storages.preferences.PendingTransferStore;
import com.galdalin.driver.data.storages.preferences.UserStore;
import com.galdalin.driver.data.utils.rx.Transformers;
import com.galdalin.driver2.DriverApp;
import com.galdalin.driver2.features.codtransfer.adapter.CODTransferStepFactory;
import com.galdalin.driver2.features.codtransfer.view.CODTransferView;
import com.galdalin.driver2.mvp.AbsPresenter;
import com.galdalin.driver2.utils.errors.ErrorHandler;

import java.util.ArrayList;
import java.util.List;

public class CodTransferPresenter extends AbsPresenter<CODTransferView> {

    private final ApiService api;
    private final UserStore store;
    private final PendingTransferStore transferStore;

    /**
     * Only the user store and the pending-transfer store are kept from AppStore.
     */
    public CodTransferPresenter(
            ApiService api,
            AppStore store) {
        this.api = api;
        this.store = store.getUserStore();
        this.transferStore = store.getPendingTransferStore();

    }

    @Override
    protected Class<CODTransferView> getClassOfView() {
        return CODTransferView.class;
    }

    /**
     * Inclusive upper bound on a response's total amount for it to get an Alfamart item; a total
     * of exactly 5000000 still qualifies.
     */
    private static final int ALFAMART_LIMIT = 5000000;

    // Get VA number from API
    public void getVANumber() {
        // Matched by the showLoading(false, 2) call after the stream terminates, which runs on
        // success and on error alike.
        getView().showLoading(true, 2);
        api.getVirtualAccountNumber(store.getLoginSessionKey())
                .map(ApiResponse::getData)
                .doOnNext(vaNumberResponses -> {
                    List<String> transactions = new ArrayList<>();
                    for (VaNumberResponse response : vaNumberResponses) {
                        transactions.add(response.getTransactionID());
                    }
                    transferStore.saveTransactionIds(transactions);
                })
                .map(listApiResponse -> {
                    List<CodTransferItem> itemsAlfa = new ArrayList<>();
                    List<CodTransferItem> itemsMandiri = new ArrayList<>();
                    // Every response gives one Mandiri item. Only those at or under the limit also
                    // give an Alfamart copy, which keeps the amount and transaction ID but swaps
                    // in the Alfamart number. For totals of 3000000 and 7000000, Mandiri gets 2
                    // items and Alfamart gets 1.
                    for (VaNumberResponse vaNumberResponse : listApiResponse) {
                        CodTransferItem items = CodTransferItem.newBuilder()
                                .withTotalAmount(vaNumberResponse.getTotalAmount())
                                .withTransactionID(vaNumberResponse.getTransactionID())
                                .withVaNumber(vaNumberResponse.getVirtualAccounts().getMandiri())
                                .build();
                        itemsMandiri.add(items);

                        if (vaNumberResponse.getTotalAmount() <= ALFAMART_LIMIT) {
                            itemsAlfa.add(
                                    CodTransferItem.newBuilder(items)
                                            .withVaNumber(vaNumberResponse.getVirtualAccounts()
                                                    .getAlfamart())
                                            .build()
                            );
                        }
                    }
                    return Pair.create(itemsAlfa, itemsMandiri);
                })
                .map(pairOfAlfaAndMandiri -> {
                    List<CODTransferStep> codTransferSteps = new ArrayList<>();
                    // The application context is used here only to look up the two step titles.
                    Context context = DriverApp.appContext();

                    // Empty lists give no step, and the Alfamart step always comes before the
                    // Mandiri step. If every total is over the limit, only the Mandiri step is
                    // shown; an empty response gives showContent an empty list.
                    if (!pairOfAlfaAndMandiri.first.isEmpty()) {
                        codTransferSteps.add(
                                new CODTransferStep(
                                        context.getString(R.string.va_number_alfamat),
                                        pairOfAlfaAndMandiri.first,
                                        CODTransferStepFactory.getAlfaStep(), true
                                )
                        );
                    }

                    if (!pairOfAlfaAndMandiri.second.isEmpty()) {
                        codTransferSteps.add(
                                new CODTransferStep(
                                        context.getString(R.string.va_number_mandiri),
                                        pairOfAlfaAndMandiri.second,
                                        CODTransferStepFactory.getMandiriStep(), false
                                )
                        );
                    }

                    return codTransferSteps;
                })
                .compose(Transformers.applyScheduler())
                .doAfterTerminate(() -> getView().showLoading(false, 2))
                .subscribe(virtualNumberAccountCodResponse -> getView().showContent(
                        virtualNumberAccountCodResponse),
                        throwable -> ErrorHandler.handleError(throwable, getView())
                );
    }
}
