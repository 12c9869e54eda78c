/*
 * Creates a new ScannerPagePresenter on each get call. It takes a TaskDataManager from its
 * provider, passes it to the constructor, then runs the members injector on the new object before
 * returning it.
 */
package com.galdalin.driver2.features.scanner.scanawb;

import com.galdalin.driver.data.manager.tasks.TaskDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ScannerPagePresenter_Factory implements Factory<ScannerPagePresenter> {
  private final MembersInjector<ScannerPagePresenter> scannerPagePresenterMembersInjector;

  private final Provider<TaskDataManager> taskDataManagerProvider;

  public ScannerPagePresenter_Factory(
      MembersInjector<ScannerPagePresenter> scannerPagePresenterMembersInjector,
      Provider<TaskDataManager> taskDataManagerProvider) {
    // These asserts only guard against null dependencies when assertions are enabled.
    assert scannerPagePresenterMembersInjector != null;
    this.scannerPagePresenterMembersInjector = scannerPagePresenterMembersInjector;
    assert taskDataManagerProvider != null;
    this.taskDataManagerProvider = taskDataManagerProvider;
  }

  @Override
  public ScannerPagePresenter get() {
    // Members injection runs after construction, so any injected fields or methods of the
    // presenter are set on the object that is returned.
    return MembersInjectors.injectMembers(
        scannerPagePresenterMembersInjector,
        new ScannerPagePresenter(taskDataManagerProvider.get()));
  }

  public static Factory<ScannerPagePresenter> create(
      MembersInjector<ScannerPagePresenter> scannerPagePresenterMembersInjector,
      Provider<TaskDataManager> taskDataManagerProvider) {
    return new ScannerPagePresenter_Factory(
        scannerPagePresenterMembersInjector, taskDataManagerProvider);
  }
}
