/*
 * Builds a TaskProofPresenter for Dagger from three providers, constructing the presenter and then
 * running member injection on it.
 */
package com.galdalin.driver2.features.orderproof.presenter;

import com.galdalin.driver.data.storages.AppStore;
import com.galdalin.driver2.utils.androids.AppAlarmManager;
import com.galdalin.driver2.utils.firebase.FirebaseConfigManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TaskProofPresenter_Factory implements Factory<TaskProofPresenter> {
  private final MembersInjector<TaskProofPresenter> taskProofPresenterMembersInjector;
  private final Provider<AppAlarmManager> appAlarmManagerProvider;
  private final Provider<FirebaseConfigManager> configManagerProvider;
  /**
   * Only passed to the constructor, which takes its PickupTimeStore from it.
   */
  private final Provider<AppStore> appStoreProvider;

  public TaskProofPresenter_Factory(
      MembersInjector<TaskProofPresenter> taskProofPresenterMembersInjector, 
      Provider<AppAlarmManager> appAlarmManagerProvider, 
      Provider<FirebaseConfigManager> configManagerProvider, 
      Provider<AppStore> appStoreProvider) {  
    // These asserts run only when JVM assertions are enabled; otherwise a null provider fails
    // first inside get.
    assert taskProofPresenterMembersInjector != null;
    this.taskProofPresenterMembersInjector = taskProofPresenterMembersInjector;
    assert appAlarmManagerProvider != null;
    this.appAlarmManagerProvider = appAlarmManagerProvider;
    assert configManagerProvider != null;
    this.configManagerProvider = configManagerProvider;
    assert appStoreProvider != null;
    this.appStoreProvider = appStoreProvider;
  }

  @Override
  public TaskProofPresenter get() {  
    // Each get call builds a new presenter and asks all three providers again, so the constructor
    // argument order (alarm manager, config manager, app store) must match TaskProofPresenter's
    // constructor.
    return MembersInjectors.injectMembers(
        taskProofPresenterMembersInjector, new TaskProofPresenter(
            appAlarmManagerProvider.get(), configManagerProvider.get(), appStoreProvider.get()));
  }

  public static Factory<TaskProofPresenter> create(
      MembersInjector<TaskProofPresenter> taskProofPresenterMembersInjector, 
      Provider<AppAlarmManager> appAlarmManagerProvider, 
      Provider<FirebaseConfigManager> configManagerProvider, 
      Provider<AppStore> appStoreProvider) {  
    // Static entry point; it passes the four arguments to the constructor in the same order.
    return new TaskProofPresenter_Factory(
        taskProofPresenterMembersInjector, 
        appAlarmManagerProvider, 
        configManagerProvider, 
        appStoreProvider);
  }
}
