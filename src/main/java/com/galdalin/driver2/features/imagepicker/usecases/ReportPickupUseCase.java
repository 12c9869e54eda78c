/*
 * Reports a pickup for a task. It uploads the report image held under the task's unique id while
 * fetching the driver's location. The two results are combined into a pickup report that is sent
 * through the report data manager, and the task is then removed from the local store.
 * Location-resolution handling comes from Locations, wired to the shared RxBus.
 */
package com.galdalin.driver2.features.imagepicker.usecases;

import android.support.v4.util.Pair;

import com.galdalin.driver.data.manager.ReportDataManager;
import com.galdalin.driver.data.model.location.DriverLocation;
import com.galdalin.driver.data.model.reports.ReportPickupParameter;
import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver.data.storages.databases.tasks.TaskStore;
import com.galdalin.driver.data.uploader.ImageUploadType;
import com.galdalin.driver.data.uploader.SingleImageUploader;
import com.galdalin.driver.data.utils.rx.RxBus;
import com.galdalin.driver2.utils.images.ReportImageFileManager;
import com.galdalin.driver2.utils.location.LocationManager;
import com.galdalin.driver2.utils.location.Locations;

import java.io.File;

import rx.Completable;
import rx.Observable;
import rx.schedulers.Schedulers;

public class ReportPickupUseCase {

    private final ReportDataManager reportDataManager;

    private final LocationManager locationManager;

    private final ReportImageFileManager imageFileManager;

    private final SingleImageUploader imageUploader;

    private final TaskStore taskStore;

    private final RxBus bus;

    public ReportPickupUseCase(TaskStore taskStore, ReportDataManager reportDataManager,
                               LocationManager locationManager,
                               ReportImageFileManager imageFileManager, SingleImageUploader imageUploader,
                               RxBus bus) {
        this.taskStore = taskStore;
        this.reportDataManager = reportDataManager;
        this.locationManager = locationManager;
        this.imageFileManager = imageFileManager;
        this.imageUploader = imageUploader;
        this.bus = bus;
    }

    /**
     * The task's unique id is both the file lookup key and the upload identifier. The upload is
     * subscribed on the io scheduler, so file access and network work stay off the caller's
     * thread.
     */
    private Observable<String> uploadImage(Task task) {
        String identifier = task.getTaskUniqueId();
        File imageReportFile = imageFileManager.get(identifier);
        return imageUploader.upload(identifier, imageReportFile, ImageUploadType.REPORT)
                .subscribeOn(Schedulers.io());
    }

    public Completable reportPickup(Task task, int reasonId, String pickupTime) {
        // zip pairs the n-th image URL with the n-th location, so a report is built only once both
        // sources have emitted. An error from either source ends the chain and leaves the task in
        // the store. observeOn moves parameter building and the report call onto io. switchMap
        // drops an in-flight report if a newer pair arrives. The transformer sits after the report
        // call, so it sees errors from the upload, location and report steps alike. andThen
        // removes the task only after the report completes.
        return Observable.zip(uploadImage(task), locationManager.getLocationWithTimeOut(), Pair::create)
                .observeOn(Schedulers.io())
                .map(pairOfImageAndLocation -> {
                    String imageUrl = pairOfImageAndLocation.first;
                    DriverLocation location = pairOfImageAndLocation.second;
                    return ReportPickupParameter.create(task, location, reasonId, pickupTime, imageUrl);
                })
                .switchMap(reportDataManager::reportPickup)
                .compose(Locations.handleLocationResolution(bus))
                .toCompletable()
                .andThen(taskStore.removeTask(task));
    }
}
