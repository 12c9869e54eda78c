/*
 * Receives the task found for a scanned number, plus the error reporting inherited from
 * MvpErrorView.
 */
package com.galdalin.driver2.features.scanner.scanawb;

import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver2.mvp.MvpErrorView;

public interface ScannerPageView extends MvpErrorView {
	void navigateToDetailOrder(Task task, String awb);
}
