/*
 * Dagger factory for ReportPickupUseCase. It holds one Provider per constructor dependency and, on
 * each get(), pulls a value from every provider and passes them to a new use case. Nothing is
 * cached here, so whether dependencies are shared between use cases depends on how the providers
 * themselves are scoped.
 */
package com.galdalin.driver2.features.imagepicker.usecases;

import com.galdalin.driver.data.manager.ReportDataManager;
import com.galdalin.driver.data.storages.databases.tasks.TaskStore;
import com.galdalin.driver.data.uploader.SingleImageUploader;
import com.galdalin.driver.data.utils.rx.RxBus;
import com.galdalin.driver2.utils.images.ReportImageFileManager;
import com.galdalin.driver2.utils.location.LocationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportPickupUseCase_Factory implements Factory<ReportPickupUseCase> {
    /**
     * Each field keeps the Provider rather than its value. Dependencies are therefore resolved
     * when get() is called, not when the factory is built.
     */
    private final Provider<TaskStore> taskStoreProvider;
    private final Provider<ReportDataManager> reportDataManagerProvider;
    private final Provider<LocationManager> locationManagerProvider;
    private final Provider<ReportImageFileManager> imageFileManagerProvider;
    private final Provider<SingleImageUploader> imageUploaderProvider;
    private final Provider<RxBus> busProvider;

    public ReportPickupUseCase_Factory(Provider<TaskStore> taskStoreProvider,
                                       Provider<ReportDataManager> reportDataManagerProvider,
                                       Provider<LocationManager> locationManagerProvider,
                                       Provider<ReportImageFileManager> imageFileManagerProvider,
                                       Provider<SingleImageUploader> imageUploaderProvider,
                                       Provider<RxBus> busProvider) {
        // Each assert guards one provider, but only when the JVM enables assertions. Without them
        // a null provider is kept and fails with a NullPointerException at get().
        assert taskStoreProvider != null;
        this.taskStoreProvider = taskStoreProvider;
        assert reportDataManagerProvider != null;
        this.reportDataManagerProvider = reportDataManagerProvider;
        assert locationManagerProvider != null;
        this.locationManagerProvider = locationManagerProvider;
        assert imageFileManagerProvider != null;
        this.imageFileManagerProvider = imageFileManagerProvider;
        assert imageUploaderProvider != null;
        this.imageUploaderProvider = imageUploaderProvider;
        assert busProvider != null;
        this.busProvider = busProvider;
    }

    @Override
    public ReportPickupUseCase get() {
        // Arguments follow the use case constructor order: task store first, then the report data
        // manager, the location manager, the image file manager, the uploader and the bus. Each
        // get() yields an independent use case.
        return new ReportPickupUseCase(taskStoreProvider.get(), reportDataManagerProvider.get(),
                locationManagerProvider.get(), imageFileManagerProvider.get(),
                imageUploaderProvider.get(), busProvider.get());
    }

    /**
     * Static entry point that only forwards all six providers to the constructor. It adds no
     * caching or validation beyond the constructor's asserts.
     */
    public static Factory<ReportPickupUseCase> create(
            Provider<TaskStore> taskStoreProvider,
            Provider<ReportDataManager> reportDataManagerProvider,
            Provider<LocationManager> locationManagerProvider,
            Provider<ReportImageFileManager> imageFileManagerProvider,
            Provider<SingleImageUploader> imageUploaderProvider, Provider<RxBus> busProvider) {
        return new ReportPickupUseCase_Factory(taskStoreProvider, reportDataManagerProvider,
                locationManagerProvider, imageFileManagerProvider, imageUploaderProvider, busProvider);
    }
}
