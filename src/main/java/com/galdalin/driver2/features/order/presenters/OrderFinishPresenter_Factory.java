/*
 * Dagger factory for OrderFinishPresenter. Each get call builds a presenter around the data
 * manager from the provider, then runs the members injector on it.
 */
package com.galdalin.driver2.features.order.presenters;

import com.galdalin.driver.data.manager.tasks.TaskDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderFinishPresenter_Factory implements Factory<OrderFinishPresenter> {
  private final MembersInjector<OrderFinishPresenter> orderFinishPresenterMembersInjector;

  private final Provider<TaskDataManager> dataManagerProvider;

  public OrderFinishPresenter_Factory(
      MembersInjector<OrderFinishPresenter> orderFinishPresenterMembersInjector,
      Provider<TaskDataManager> dataManagerProvider) {
    // These checks run only when Java assertions are enabled.
    assert orderFinishPresenterMembersInjector != null;
    this.orderFinishPresenterMembersInjector = orderFinishPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public OrderFinishPresenter get() {
    // The provider is asked again on every call, so whether presenters share a data manager
    // depends on its scoping.
    return MembersInjectors.injectMembers(
        orderFinishPresenterMembersInjector,
        new OrderFinishPresenter(dataManagerProvider.get()));
  }

  public static Factory<OrderFinishPresenter> create(
      MembersInjector<OrderFinishPresenter> orderFinishPresenterMembersInjector,
      Provider<TaskDataManager> dataManagerProvider) {
    // Static entry point that does the same as the constructor.
    return new OrderFinishPresenter_Factory(orderFinishPresenterMembersInjector, dataManagerProvider);
  }
}
