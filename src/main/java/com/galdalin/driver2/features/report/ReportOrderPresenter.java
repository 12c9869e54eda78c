/*
 * Decides what happens when a report reason is picked. Reason id -2 goes straight to
 * showReportSpecial. Any other reason is first checked by CheckReportUseCase, and only if it is
 * allowed does a pick report post an EventReportPick on the bus or a non-pick report ask the view
 * for confirmation. Denials call showCannotReport, and errors go to ErrorHandler with the view.
 */
package com.galdalin.driver2.features.report;

import com.galdalin.driver.data.model.reports.ReportReason;
import com.galdalin.driver.data.utils.rx.Transformers;
import com.galdalin.driver2.DriverApp;
import com.galdalin.driver2.events.EventReportPick;
import com.galdalin.driver2.features.report.usecases.CheckReportUseCase;
import com.galdalin.driver2.mvp.AbsPresenter;
import com.galdalin.driver2.utils.errors.ErrorHandler;

import rx.functions.Action0;

public class ReportOrderPresenter extends AbsPresenter<ReportOrderView> {

    private final CheckReportUseCase checkReportUseCase;

    public ReportOrderPresenter(CheckReportUseCase checkReportUseCase) {
        this.checkReportUseCase = checkReportUseCase;
    }

    @Override protected Class<ReportOrderView> getClassOfView() {
        return ReportOrderView.class;
    }

    void selectReportReason(ReportProps props, ReportReason reason) {
        // -2 marks the "special" reason entry
        if (reason.getReasonId() == -2) {
            getView().showReportSpecial(props);
        } else {
            // The action runs only from the success branch of the check, so neither the event nor
            // the confirmation happens unless reporting is allowed.
            checkReport(props, reason, () -> {
                if (props.isPick()) {
                    sendEventReport(reason.getReasonId(), props.getOrderId());
                } else {
                    getView().showReportConfirmation(props, reason);
                }
            });
        }
    }

    private void checkReport(final ReportProps props, final ReportReason reason, final Action0 action) {
        checkReportUseCase
                .isAllowedToReport(props.getTask(), reason.getReasonId())
                .compose(Transformers.applyScheduler())
                .subscribe(isAllowed -> {
                    // When isAllowed is false, the user is told they cannot report and no action
                    // runs.
                    if (isAllowed) {
                        action.call();
                    } else {
                        getView().showCannotReport();
                    }
                }, throwable -> {
                    ErrorHandler.handleError(throwable, getView());
                });
    }

    /**
     * Posts to the app-wide bus first and then tells the view it succeeded, which closes it. The
     * controller's onConfirm also calls this for pick reports.
     */
    public void sendEventReport(int reasonId, int orderId) {
        DriverApp.component().rxBus().post(new EventReportPick(reasonId, orderId));
        getView().showReportSendEventSuccess();
    }
}
