/*
 * Sends an image-picker report either as a pickup, through the pickup use case, or as a drop-off,
 * queued as a background job built from the current time and the device location. report picks the
 * branch from the props' task type. Both branches show the loading indicator first and run the
 * caller's completion callback once the work succeeds. Each then switches threads through a shared
 * scheduler transformer, hides the loader after success or error, and passes failures to the error
 * handler along with the view.
 */
package com.galdalin.driver2.features.imagepicker;

import android.support.v4.util.Pair;

import com.birbit.android.jobqueue.JobManager;
import com.galdalin.driver.data.model.location.DriverLocation;
import com.galdalin.driver.data.model.reports.ReportBulkParameter;
import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver.data.utils.rx.CompletableTransformer;
import com.galdalin.driver.data.utils.rx.Transformers;
import com.galdalin.driver2.features.imagepicker.usecases.ReportPickupUseCase;
import com.galdalin.driver2.features.orderproof.view.ImagePickerView;
import com.galdalin.driver2.services.jobs.ReportBulkJob;
import com.galdalin.driver2.utils.errors.ErrorHandler;
import com.galdalin.driver2.utils.images.ReportImageFileManager;
import com.galdalin.driver2.utils.location.LocationManager;
import com.galdalin.driver2.utils.rx.TimeGetter;

import java.util.Date;

import rx.Observable;

class ImagePickerReportHandler {
    private final ReportImageFileManager reportImageFileManager;
    private final LocationManager locationManager;
    private final TimeGetter timeGetter;
    private final JobManager jobManager;
    private final ReportPickupUseCase reportPickupUseCase;

    public ImagePickerReportHandler(ReportImageFileManager reportImageFileManager,
                                    LocationManager locationManager,
                                    TimeGetter timeGetter,
                                    JobManager jobManager,
                                    ReportPickupUseCase reportPickupUseCase) {
        this.reportImageFileManager = reportImageFileManager;
        this.locationManager = locationManager;
        this.timeGetter = timeGetter;
        this.jobManager = jobManager;
        this.reportPickupUseCase = reportPickupUseCase;
    }

    /**
     * isPickupReport is true only for tasks of type PICKUP, so every other task type takes the
     * drop-off path.
     */
    void report(ImagePickerView view, ImagePickerReportProps props, Runnable onTransactionComplete) {
        if(props.isPickupReport()) {
            reportPickup(view, props, onTransactionComplete);
        } else {
            reportDropOff(view, props, onTransactionComplete);
        }
    }

    void reportPickup(ImagePickerView view, ImagePickerReportProps props, Runnable onTransactionComplete) {
        Task task = props.getTask();
        int reasonId = props.getReasonId();
        String pickupTime = props.getPickupTime();

        view.showLoading(true, 2);
        // onTransactionComplete runs only on successful completion, before the loader is hidden
        // and before showReportSuccess. On error it is skipped and the error handler receives the
        // view.
        reportPickupUseCase.reportPickup(task, reasonId, pickupTime)
            .doOnCompleted(onTransactionComplete::run)
            .compose(CompletableTransformer.applyScheduler())
            .doAfterTerminate(() -> view.showLoading(false, 2))
            .subscribe(view::showReportSuccess, throwable -> ErrorHandler.handleError(throwable, view));
    }

    private void reportDropOff(ImagePickerView view, ImagePickerReportProps props, Runnable onTransactionComplete) {
        Task task = props.getTask();
        view.showLoading(true, 2);
        Observable<Date> dateObs = timeGetter.now().toObservable();
        Observable<DriverLocation> locationObs = locationManager.getLocationWithTimeOut();

        // zip waits for one time value and one location and pairs them. If the location lookup
        // errors or times out, the whole chain fails and no job is queued.
        Observable<Boolean> jobObs = Observable.zip(dateObs, locationObs, Pair::create)
                .flatMap(pair -> Observable.fromCallable(() -> {
                    Date date = pair.first;
                    DriverLocation location = pair.second;
                    ReportBulkParameter parameter = props.toReportParameter(date, location);
                    jobManager.addJobInBackground(new ReportBulkJob(parameter, task));
                    return true;
                }));

        // The callback runs on the emitted value, so it fires once the job is queued rather than
        // when the upload finishes.
        jobObs.doOnNext(aBoolean -> onTransactionComplete.run())
                .compose(Transformers.applyScheduler())
                .doAfterTerminate(() -> view.showLoading(false, 2))
                .subscribe(aBoolean -> view.showReportSuccess(), throwable -> ErrorHandler.handleError(throwable, view));
    }
}
