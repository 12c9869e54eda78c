/*
 * Looks up a task by a scanned or typed number through TaskDataManager and reports the outcome to
 * ScannerPageView.
 */
package com.galdalin.driver2.features.scanner.scanawb;

import com.galdalin.driver.R;
import com.galdalin.driver.data.manager.tasks.TaskDataManager;
import com.galdalin.driver2.DriverApp;
import com.galdalin.driver2.mvp.AbsPresenter;
import com.galdalin.driver2.utils.errors.ErrorHandler;
import com.galdalin.driver2.utils.errors.parts.LoggerPart;

import java.util.NoSuchElementException;

import javax.inject.Inject;

public class ScannerPagePresenter extends AbsPresenter<ScannerPageView> {

	@Inject
	public ScannerPagePresenter(TaskDataManager taskDataManager) {
		this.taskDataManager = taskDataManager;
	}

	private final TaskDataManager taskDataManager;

	public void parseEdsFromScan(String input) {
		// On success the view gets the task with the original input. A NoSuchElementException is
		// replaced by one whose message is error_parsed_eds_scan filled with the input, so input
		// 123 shows that text with 123. Other errors pass unchanged to ErrorHandler with
		// LoggerPart.
		taskDataManager
				.getTaskFromOrderNumber(input)
				.subscribe(task -> getView().navigateToDetailOrder(task, input),
						err -> ErrorHandler.handleError(
								err instanceof NoSuchElementException
								? new NoSuchElementException(DriverApp.appContext().getString(R.string.error_parsed_eds_scan, input))
								: err, getView(), LoggerPart.class));
	}

	@Override
	protected Class<ScannerPageView> getClassOfView() {
		return ScannerPageView.class;
	}
}
