/*
 * Dagger members injector that fills the navigator, pager adapter, presenter and bus fields of a
 * TaskListPagerController from four providers. Each injectMembers call asks every provider again,
 * so whether the controller gets a fresh or a shared instance depends on how that provider is
 * scoped.
 */
package com.galdalin.driver2.features.order.tasklist;

import com.galdalin.driver.data.utils.rx.RxBus;
import com.galdalin.driver2.navigator.MainNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskListPagerController_MembersInjector implements MembersInjector<TaskListPagerController> {
  private final Provider<MainNavigator> navigatorProvider;

  private final Provider<TaskListPagerAdapter> pagerAdapterProvider;

  private final Provider<TaskListPagerPresenter> presenterProvider;

  private final Provider<RxBus> busProvider;

  public TaskListPagerController_MembersInjector(
      Provider<MainNavigator> navigatorProvider,
      Provider<TaskListPagerAdapter> pagerAdapterProvider,
      Provider<TaskListPagerPresenter> presenterProvider,
      Provider<RxBus> busProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later inside injectMembers.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert pagerAdapterProvider != null;
    this.pagerAdapterProvider = pagerAdapterProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public void injectMembers(TaskListPagerController instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written directly on the instance, so they must stay non-private and non-final in
    // the controller for this to compile.
    instance.navigator = navigatorProvider.get();
    instance.pagerAdapter = pagerAdapterProvider.get();
    instance.presenter = presenterProvider.get();
    instance.bus = busProvider.get();
  }

  /**
   * Static entry point for building the injector; it goes through the constructor, so the same
   * null assertions apply.
   */
  public static MembersInjector<TaskListPagerController> create(
      Provider<MainNavigator> navigatorProvider,
      Provider<TaskListPagerAdapter> pagerAdapterProvider,
      Provider<TaskListPagerPresenter> presenterProvider,
      Provider<RxBus> busProvider) {
    return new TaskListPagerController_MembersInjector(
        navigatorProvider, pagerAdapterProvider, presenterProvider, busProvider);
  }
}
