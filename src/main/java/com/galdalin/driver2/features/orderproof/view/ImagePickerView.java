/*
 * Callbacks an image-picking screen's presenter drives: it shows the chosen bitmap with its
 * orientation, enables or blocks proceeding, reports success, and hands the task, parameter and
 * isPagCash flag to a finish page.
 */
package com.galdalin.driver2.features.orderproof.view;

import android.graphics.Bitmap;

import com.galdalin.driver.data.model.orderproof.OrderProofParameter;
import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver2.mvp.MvpErrorView;
import com.galdalin.driver2.mvp.MvpLoadingView;

public interface ImagePickerView extends MvpErrorView, MvpLoadingView {

    void showContent(Bitmap bitmap, int orientation);

    void showCanProceed(boolean canProceed);

    void navigateToFinishPage(Task task, OrderProofParameter parameter, boolean isPagCash);

    void showReportSuccess();
}
