/*
 * Dagger factory that builds an ImagePickerReportHandler from five providers. The constructor
 * stores each provider. get resolves all five on every call and passes them in constructor order,
 * so each call yields a new handler; whether the dependencies themselves are shared depends on how
 * the providers are scoped. create is the static entry point that wraps the providers in a new
 * factory.
 */
package com.galdalin.driver2.features.imagepicker;

import com.birbit.android.jobqueue.JobManager;
import com.galdalin.driver2.features.imagepicker.usecases.ReportPickupUseCase;
import com.galdalin.driver2.utils.images.ReportImageFileManager;
import com.galdalin.driver2.utils.location.LocationManager;
import com.galdalin.driver2.utils.rx.TimeGetter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImagePickerReportHandler_Factory implements Factory<ImagePickerReportHandler> {
  private final Provider<ReportImageFileManager> reportImageFileManagerProvider;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<TimeGetter> timeGetterProvider;

  private final Provider<JobManager> jobManagerProvider;

  private final Provider<ReportPickupUseCase> useCaseProvider;

  public ImagePickerReportHandler_Factory(
      Provider<ReportImageFileManager> reportImageFileManagerProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<TimeGetter> timeGetterProvider,
      Provider<JobManager> jobManagerProvider,
      Provider<ReportPickupUseCase> useCaseProvider) {
    // These asserts check for null only when Java assertions are enabled. Otherwise a null
    // provider is stored and only fails later, when get calls it.
    assert reportImageFileManagerProvider != null;
    this.reportImageFileManagerProvider = reportImageFileManagerProvider;
    assert locationManagerProvider != null;
    this.locationManagerProvider = locationManagerProvider;
    assert timeGetterProvider != null;
    this.timeGetterProvider = timeGetterProvider;
    assert jobManagerProvider != null;
    this.jobManagerProvider = jobManagerProvider;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public ImagePickerReportHandler get() {
    // Argument order must match the handler constructor: image file manager, location manager,
    // time getter, job manager, pickup use case.
    return new ImagePickerReportHandler(
        reportImageFileManagerProvider.get(),
        locationManagerProvider.get(),
        timeGetterProvider.get(),
        jobManagerProvider.get(),
        useCaseProvider.get());
  }

  /**
   * Returns a fresh factory on each call, holding the provider references it was given.
   */
  public static Factory<ImagePickerReportHandler> create(
      Provider<ReportImageFileManager> reportImageFileManagerProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<TimeGetter> timeGetterProvider,
      Provider<JobManager> jobManagerProvider,
      Provider<ReportPickupUseCase> useCaseProvider) {
    return new ImagePickerReportHandler_Factory(
        reportImageFileManagerProvider,
        locationManagerProvider,
        timeGetterProvider,
        jobManagerProvider,
        useCaseProvider);
  }
}
