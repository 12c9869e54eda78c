/*
 * Supplies TaskDetailPresenter instances for dependency injection. Each get call pulls current
 * values from the four providers, constructs a presenter with them, and passes it to the members
 * injector for field injection. Nothing is cached here, so every get yields a new presenter.
 * create is a static shortcut to the constructor.
 */
package com.galdalin.driver2.features.oderdetail;

import com.galdalin.driver.data.storages.AppStore;
import com.galdalin.driver2.navigator.MainNavigator;
import com.galdalin.driver2.utils.location.LocationManager;
import com.galdalin.driver2.utils.rx.TimeGetter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TaskDetailPresenter_Factory implements Factory<TaskDetailPresenter> {
  private final MembersInjector<TaskDetailPresenter> taskDetailPresenterMembersInjector;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<MainNavigator> navigatorProvider;

  private final Provider<TimeGetter> timeGetterProvider;

  private final Provider<AppStore> appStoreProvider;

  public TaskDetailPresenter_Factory(
      MembersInjector<TaskDetailPresenter> taskDetailPresenterMembersInjector,
      Provider<LocationManager> locationManagerProvider,
      Provider<MainNavigator> navigatorProvider,
      Provider<TimeGetter> timeGetterProvider,
      Provider<AppStore> appStoreProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored and surfaces as a NullPointerException on the first get.
    assert taskDetailPresenterMembersInjector != null;
    this.taskDetailPresenterMembersInjector = taskDetailPresenterMembersInjector;
    assert locationManagerProvider != null;
    this.locationManagerProvider = locationManagerProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert timeGetterProvider != null;
    this.timeGetterProvider = timeGetterProvider;
    assert appStoreProvider != null;
    this.appStoreProvider = appStoreProvider;
  }

  @Override
  public TaskDetailPresenter get() {
    // The presenter is fully constructed before member injection runs, so injected fields are not
    // yet set inside its constructor.
    return MembersInjectors.injectMembers(
        taskDetailPresenterMembersInjector,
        new TaskDetailPresenter(
            locationManagerProvider.get(),
            navigatorProvider.get(),
            timeGetterProvider.get(),
            appStoreProvider.get()));
  }

  public static Factory<TaskDetailPresenter> create(
      MembersInjector<TaskDetailPresenter> taskDetailPresenterMembersInjector,
      Provider<LocationManager> locationManagerProvider,
      Provider<MainNavigator> navigatorProvider,
      Provider<TimeGetter> timeGetterProvider,
      Provider<AppStore> appStoreProvider) {
    return new TaskDetailPresenter_Factory(
        taskDetailPresenterMembersInjector,
        locationManagerProvider,
        navigatorProvider,
        timeGetterProvider,
        appStoreProvider);
  }
}
