/*
 * Dagger factory that creates a TaskListPresenter from a bus, the app store and a network
 * listener, then applies its members injector to the result.
 */
package com.galdalin.driver2.features.order.tasklist;

import com.galdalin.driver.data.storages.AppStore;
import com.galdalin.driver.data.utils.rx.RxBus;
import com.galdalin.driver2.utils.NetworkListener;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TaskListPresenter_Factory implements Factory<TaskListPresenter> {
  private final MembersInjector<TaskListPresenter> taskListPresenterMembersInjector;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<AppStore> storeProvider;

  private final Provider<NetworkListener> networkListenerProvider;

  public TaskListPresenter_Factory(
      MembersInjector<TaskListPresenter> taskListPresenterMembersInjector,
      Provider<RxBus> rxBusProvider,
      Provider<AppStore> storeProvider,
      Provider<NetworkListener> networkListenerProvider) {
    // These null checks take effect only when runtime assertions are enabled.
    assert taskListPresenterMembersInjector != null;
    this.taskListPresenterMembersInjector = taskListPresenterMembersInjector;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
    assert networkListenerProvider != null;
    this.networkListenerProvider = networkListenerProvider;
  }

  @Override
  public TaskListPresenter get() {
    // The provider order must match the presenter constructor, which takes the bus first, then the
    // store, then the network listener; each get returns a new presenter.
    return MembersInjectors.injectMembers(
        taskListPresenterMembersInjector,
        new TaskListPresenter(
            rxBusProvider.get(), storeProvider.get(), networkListenerProvider.get()));
  }

  /**
   * Static creation method that forwards its arguments to the constructor unchanged.
   */
  public static Factory<TaskListPresenter> create(
      MembersInjector<TaskListPresenter> taskListPresenterMembersInjector,
      Provider<RxBus> rxBusProvider,
      Provider<AppStore> storeProvider,
      Provider<NetworkListener> networkListenerProvider) {
    return new TaskListPresenter_Factory(
        taskListPresenterMembersInjector, rxBusProvider, storeProvider, networkListenerProvider);
  }
}
