/*
 * View contract for the package list: error and loading display, closing the screen, and asking
 * the user to confirm a report.
 */
package com.galdalin.driver2.features.packages;

import com.galdalin.driver.data.model.orderproof.OrderProofStatus;
import com.galdalin.driver2.mvp.MvpErrorView;
import com.galdalin.driver2.mvp.MvpLoadingView;

import java.util.List;

public interface PackageListView extends MvpErrorView, MvpLoadingView {
    void dismiss();

    void showReportConfirmation(List<OrderProofStatus> statuses);
}
