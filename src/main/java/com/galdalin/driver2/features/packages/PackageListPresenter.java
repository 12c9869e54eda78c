/*
 * Decides what happens when the driver presses Done. It checks whether every package status has a
 * reason id, then on the scheduler from Transformers either asks the view to confirm the report or
 * posts the list on the bus and closes.
 */
package com.galdalin.driver2.features.packages;

import com.galdalin.driver.data.model.orderproof.OrderProofStatus;
import com.galdalin.driver.data.utils.Strings;
import com.galdalin.driver.data.utils.rx.RxBus;
import com.galdalin.driver.data.utils.rx.Transformers;
import com.galdalin.driver2.mvp.AbsPresenter;
import com.galdalin.driver2.utils.errors.ErrorHandler;

import java.util.List;

import rx.Observable;

public class PackageListPresenter extends AbsPresenter<PackageListView> {
    private final RxBus rxBus;

    public PackageListPresenter(RxBus rxBus) {
        this.rxBus = rxBus;
    }

    public void checkStatuses(List<OrderProofStatus> statusList) {
        // When every package has a report reason, ask to confirm the report;
        // otherwise hand the list back and close.
        Observable.from(statusList)
                .all(orderProofStatus -> !Strings.isEmpty(orderProofStatus.getReasonId()))
                .compose(Transformers.applyScheduler())
                .subscribe(isAllReport -> {
                    // all() emits true for an empty list. For example, two statuses with reasons
                    // "a" and "" give false, so the list is posted; an empty list gives true and
                    // reaches the confirmation.
                    if (isAllReport) {
                        getView().showReportConfirmation(statusList);
                    } else {
                        // The list is posted before dismiss, so bus subscribers receive it while
                        // this screen is closing.
                        rxBus.post(new PackageListController.EventPackageList(statusList));
                        getView().dismiss();
                    }
                }, throwable -> ErrorHandler.handleError(throwable, getView()));
    }

    @Override protected Class<PackageListView> getClassOfView() {
        return PackageListView.class;
    }
}
