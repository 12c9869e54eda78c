/*
 * Builds ImagePickerPresenter for Dagger from one Provider per constructor argument plus a
 * MembersInjector. Each get() pulls current values from the providers and wraps the
 * pickup-first-leg and report-handler providers in DoubleCheck.lazy. It then constructs the
 * presenter and runs member injection on it before returning it. Whether those values are shared
 * or fresh depends on each provider's scope. The static create method is the entry point the
 * component uses; it only forwards to the constructor.
 */
package com.galdalin.driver2.features.imagepicker;

import com.birbit.android.jobqueue.JobManager;
import com.galdalin.driver.data.manager.CodDataManager;
import com.galdalin.driver.data.storages.AppStore;
import com.galdalin.driver2.features.imagepicker.usecases.ImagePickerSaveUseCase;
import com.galdalin.driver2.features.imagepicker.usecases.PickupFirstLegUseCase;
import com.galdalin.driver2.features.imagepicker.usecases.SendActionChooseDataUseCase;
import com.galdalin.driver2.utils.androids.AppAlarmManager;
import com.galdalin.driver2.utils.location.LocationManager;
import com.galdalin.driver2.utils.rx.TimeGetter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ImagePickerPresenter_Factory implements Factory<ImagePickerPresenter> {
  /**
   * Applied after construction, so any field or method injection on the presenter sees its
   * constructor dependencies already set.
   */
  private final MembersInjector<ImagePickerPresenter> imagePickerPresenterMembersInjector;

  private final Provider<JobManager> jobManagerProvider;

  private final Provider<CodDataManager> dataManagerProvider;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<AppStore> appStoreProvider;

  private final Provider<TimeGetter> timeGetterProvider;

  private final Provider<AppAlarmManager> appAlarmManagerProvider;

  private final Provider<ImagePickerSaveUseCase> saveUseCaseProvider;

  /**
   * Held as a plain Provider; each presenter gets its own Lazy wrapper in get().
   */
  private final Provider<PickupFirstLegUseCase> pickupFirstLegUseCaseLazyProvider;

  /**
   * Like the field above, turned into a Lazy per presenter instead of being resolved eagerly.
   */
  private final Provider<ImagePickerReportHandler> imagePickerReportHandlerLazyProvider;

  private final Provider<SendActionChooseDataUseCase> sendActionChooseDataUseCaseProvider;

  public ImagePickerPresenter_Factory(
      MembersInjector<ImagePickerPresenter> imagePickerPresenterMembersInjector,
      Provider<JobManager> jobManagerProvider,
      Provider<CodDataManager> dataManagerProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<AppStore> appStoreProvider,
      Provider<TimeGetter> timeGetterProvider,
      Provider<AppAlarmManager> appAlarmManagerProvider,
      Provider<ImagePickerSaveUseCase> saveUseCaseProvider,
      Provider<PickupFirstLegUseCase> pickupFirstLegUseCaseLazyProvider,
      Provider<ImagePickerReportHandler> imagePickerReportHandlerLazyProvider,
      Provider<SendActionChooseDataUseCase> sendActionChooseDataUseCaseProvider) {
    // Java asserts run only when assertions are enabled. With them off, a null provider is stored
    // here and fails later, at get().
    assert imagePickerPresenterMembersInjector != null;
    this.imagePickerPresenterMembersInjector = imagePickerPresenterMembersInjector;
    assert jobManagerProvider != null;
    this.jobManagerProvider = jobManagerProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert locationManagerProvider != null;
    this.locationManagerProvider = locationManagerProvider;
    assert appStoreProvider != null;
    this.appStoreProvider = appStoreProvider;
    assert timeGetterProvider != null;
    this.timeGetterProvider = timeGetterProvider;
    assert appAlarmManagerProvider != null;
    this.appAlarmManagerProvider = appAlarmManagerProvider;
    assert saveUseCaseProvider != null;
    this.saveUseCaseProvider = saveUseCaseProvider;
    assert pickupFirstLegUseCaseLazyProvider != null;
    this.pickupFirstLegUseCaseLazyProvider = pickupFirstLegUseCaseLazyProvider;
    assert imagePickerReportHandlerLazyProvider != null;
    this.imagePickerReportHandlerLazyProvider = imagePickerReportHandlerLazyProvider;
    assert sendActionChooseDataUseCaseProvider != null;
    this.sendActionChooseDataUseCaseProvider = sendActionChooseDataUseCaseProvider;
  }

  @Override
  public ImagePickerPresenter get() {
    // injectMembers returns the same presenter instance after injecting its members.
    return MembersInjectors.injectMembers(
        imagePickerPresenterMembersInjector,
        new ImagePickerPresenter(
            jobManagerProvider.get(),
            dataManagerProvider.get(),
            locationManagerProvider.get(),
            appStoreProvider.get(),
            timeGetterProvider.get(),
            appAlarmManagerProvider.get(),
            saveUseCaseProvider.get(),
            DoubleCheck.lazy(pickupFirstLegUseCaseLazyProvider),
            DoubleCheck.lazy(imagePickerReportHandlerLazyProvider),
            sendActionChooseDataUseCaseProvider.get()));
  }

  /**
   * Takes the same arguments in the same order as the constructor and returns a new factory.
   */
  public static Factory<ImagePickerPresenter> create(
      MembersInjector<ImagePickerPresenter> imagePickerPresenterMembersInjector,
      Provider<JobManager> jobManagerProvider,
      Provider<CodDataManager> dataManagerProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<AppStore> appStoreProvider,
      Provider<TimeGetter> timeGetterProvider,
      Provider<AppAlarmManager> appAlarmManagerProvider,
      Provider<ImagePickerSaveUseCase> saveUseCaseProvider,
      Provider<PickupFirstLegUseCase> pickupFirstLegUseCaseLazyProvider,
      Provider<ImagePickerReportHandler> imagePickerReportHandlerLazyProvider,
      Provider<SendActionChooseDataUseCase> sendActionChooseDataUseCaseProvider) {
    return new ImagePickerPresenter_Factory(
        imagePickerPresenterMembersInjector,
        jobManagerProvider,
        dataManagerProvider,
        locationManagerProvider,
        appStoreProvider,
        timeGetterProvider,
        appAlarmManagerProvider,
        saveUseCaseProvider,
        pickupFirstLegUseCaseLazyProvider,
        imagePickerReportHandlerLazyProvider,
        sendActionChooseDataUseCaseProvider);
  }
}
