/*
 * Dagger factory that builds a TaskListPagerPresenter from its three constructor dependencies and
 * then runs the presenter's members injector on it. Callers keep the factory and call get whenever
 * they need a presenter.
 */
package com.galdalin.driver2.features.order.tasklist;

import com.galdalin.driver2.features.order.tasklist.usecases.LoadTaskUseCase;
import com.galdalin.driver2.features.order.tasklist.usecases.ShowPickupReceivedUseCase;
import com.galdalin.driver2.navigator.MainNavigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TaskListPagerPresenter_Factory implements Factory<TaskListPagerPresenter> {
  private final MembersInjector<TaskListPagerPresenter>
      taskListPagerPresenterMembersInjector;

  private final Provider<MainNavigator> navigatorProvider;

  private final Provider<LoadTaskUseCase> loadTaskUseCaseProvider;

  private final Provider<ShowPickupReceivedUseCase> showPickupReceivedUseCaseProvider;

  public TaskListPagerPresenter_Factory(
      MembersInjector<TaskListPagerPresenter> taskListPagerPresenterMembersInjector,
      Provider<MainNavigator> navigatorProvider,
      Provider<LoadTaskUseCase> loadTaskUseCaseProvider,
      Provider<ShowPickupReceivedUseCase> showPickupReceivedUseCaseProvider) {
    // These asserts reject null arguments only when assertions are enabled at runtime; the fields
    // are final, so a bad provider cannot be replaced later.
    assert taskListPagerPresenterMembersInjector != null;
    this.taskListPagerPresenterMembersInjector = taskListPagerPresenterMembersInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert loadTaskUseCaseProvider != null;
    this.loadTaskUseCaseProvider = loadTaskUseCaseProvider;
    assert showPickupReceivedUseCaseProvider != null;
    this.showPickupReceivedUseCaseProvider = showPickupReceivedUseCaseProvider;
  }

  @Override
  public TaskListPagerPresenter get() {
    // Every get creates a new presenter and pulls each dependency from its provider at that
    // moment, so the factory itself keeps no presenter instance.
    return MembersInjectors.injectMembers(
        taskListPagerPresenterMembersInjector,
        new TaskListPagerPresenter(
            navigatorProvider.get(),
            loadTaskUseCaseProvider.get(),
            showPickupReceivedUseCaseProvider.get()));
  }

  /**
   * Static creation method that mirrors the constructor: the members injector comes first, then
   * the providers in the presenter constructor's order of navigator, load use case and pickup use
   * case.
   */
  public static Factory<TaskListPagerPresenter> create(
      MembersInjector<TaskListPagerPresenter> taskListPagerPresenterMembersInjector,
      Provider<MainNavigator> navigatorProvider,
      Provider<LoadTaskUseCase> loadTaskUseCaseProvider,
      Provider<ShowPickupReceivedUseCase> showPickupReceivedUseCaseProvider) {
    return new TaskListPagerPresenter_Factory(
        taskListPagerPresenterMembersInjector,
        navigatorProvider,
        loadTaskUseCaseProvider,
        showPickupReceivedUseCaseProvider);
  }
}
