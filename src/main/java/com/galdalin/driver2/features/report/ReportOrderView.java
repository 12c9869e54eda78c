/*
 * Callbacks ReportOrderPresenter uses to drive its screen, on top of the error and loading views.
 * ReportOrderController implements them.
 */
package com.galdalin.driver2.features.report;

import com.galdalin.driver.data.model.reports.ReportReason;
import com.galdalin.driver2.mvp.MvpErrorView;
import com.galdalin.driver2.mvp.MvpLoadingView;

public interface ReportOrderView extends MvpErrorView, MvpLoadingView {

    void showReportSendEventSuccess();

    void showReportSpecial(ReportProps props);

    void showReportConfirmation(ReportProps props, ReportReason reason);

    void showCannotReport();
}
