/*
 * Fills a TaskListController's injected fields from three providers: adapter, presenter and
 * navigator. Each injectMembers call fetches a fresh value from every provider. The providers are
 * fixed at construction and are checked only by Java asserts.
 */
package com.galdalin.driver2.features.order.tasklist;

import com.galdalin.driver2.navigator.MainNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskListController_MembersInjector implements MembersInjector<TaskListController> {
  private final Provider<TaskListAdapter> adapterProvider;

  private final Provider<TaskListPresenter> presenterProvider;

  private final Provider<MainNavigator> navigatorProvider;

  public TaskListController_MembersInjector(
      Provider<TaskListAdapter> adapterProvider,
      Provider<TaskListPresenter> presenterProvider,
      Provider<MainNavigator> navigatorProvider) {
    // The asserts run only when assertions are enabled, so a null provider can otherwise get
    // through until injectMembers uses it.
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<TaskListController> create(
      Provider<TaskListAdapter> adapterProvider,
      Provider<TaskListPresenter> presenterProvider,
      Provider<MainNavigator> navigatorProvider) {
    return new TaskListController_MembersInjector(adapterProvider, presenterProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(TaskListController instance) {
    // A null instance throws NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are assigned directly, which is why they are package-visible in the controller.
    instance.adapter = adapterProvider.get();
    instance.presenter = presenterProvider.get();
    instance.navigator = navigatorProvider.get();
  }
}
