/*
 * Decides whether a report reason may be filed for a task. Two reason ids depend on the task
 * metadata store's isHaveContactUser answer for that task, and every other id is allowed at once.
 */
package com.galdalin.driver2.features.report.usecases;

import com.galdalin.driver.data.model.reports.ReportIds;
import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver.data.storages.AppStore;
import com.galdalin.driver.data.storages.databases.taskmeta.TaskMetaDataStore;

import rx.Observable;

public class CheckReportUseCase {

	private TaskMetaDataStore taskMetaDataStore;

	public CheckReportUseCase(AppStore appStore) {
		this.taskMetaDataStore = appStore.getTaskMetaDataStore();
	}

	public Observable<Boolean> isAllowedToReport(Task task, int reportReasonId) {
		// fromCallable defers the id check until subscription; for CONSIGNEE_CANNOT_BE_CONTACTED
		// the stream becomes the store's answer, and for any other id a single true.
		return Observable.fromCallable(() -> isReportIdShouldBeChecked(reportReasonId))
				.flatMap(shouldBeCheck -> shouldBeCheck ?
						taskMetaDataStore.isHaveContactUser(task) : Observable.just(true));
	}

	// These reasons may only be reported after the user has been contacted
	private boolean isReportIdShouldBeChecked(int reportReasonId) {
		return reportReasonId == ReportIds.CONSIGNEE_WANT_RESCHEDULE
				|| reportReasonId == ReportIds.CONSIGNEE_CANNOT_BE_CONTACTED;
	}
}
