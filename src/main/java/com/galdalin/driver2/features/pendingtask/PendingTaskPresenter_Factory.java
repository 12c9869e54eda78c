/*
 * Supplies PendingTaskPresenter instances to Dagger: each get() call constructs a new presenter
 * from the current PendingTaskStore and JobStatusManager provider values, then runs the members
 * injector on it before returning it. Whether the store or manager is shared between presenters
 * depends on what those providers return. create is a static shortcut for the constructor. The
 * asserts check the three arguments only when Java assertions are enabled.
 */
package com.galdalin.driver2.features.pendingtask;

import com.galdalin.driver.data.storages.databases.pendingtasks.PendingTaskStore;
import com.galdalin.driver2.services.jobs.status.JobStatusManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PendingTaskPresenter_Factory implements Factory<PendingTaskPresenter> {
  private final MembersInjector<PendingTaskPresenter> pendingTaskPresenterMembersInjector;

  private final Provider<PendingTaskStore> storeProvider;

  private final Provider<JobStatusManager> statusManagerProvider;

  public PendingTaskPresenter_Factory(
      MembersInjector<PendingTaskPresenter> pendingTaskPresenterMembersInjector,
      Provider<PendingTaskStore> storeProvider,
      Provider<JobStatusManager> statusManagerProvider) {
    assert pendingTaskPresenterMembersInjector != null;
    this.pendingTaskPresenterMembersInjector = pendingTaskPresenterMembersInjector;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
    assert statusManagerProvider != null;
    this.statusManagerProvider = statusManagerProvider;
  }

  @Override
  public PendingTaskPresenter get() {
    return MembersInjectors.injectMembers(
        pendingTaskPresenterMembersInjector,
        new PendingTaskPresenter(storeProvider.get(), statusManagerProvider.get()));
  }

  public static Factory<PendingTaskPresenter> create(
      MembersInjector<PendingTaskPresenter> pendingTaskPresenterMembersInjector,
      Provider<PendingTaskStore> storeProvider,
      Provider<JobStatusManager> statusManagerProvider) {
    return new PendingTaskPresenter_Factory(
        pendingTaskPresenterMembersInjector, storeProvider, statusManagerProvider);
  }
}
