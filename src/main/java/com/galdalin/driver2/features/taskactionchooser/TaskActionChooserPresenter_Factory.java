/*
 * Creates TaskActionChooserPresenter for the dependency graph. It constructs the presenter from
 * the navigator and use case providers and then runs the members injector on the new instance, so
 * the constructor arguments are set before any injected fields. Each get call builds a new
 * presenter.
 */
package com.galdalin.driver2.features.taskactionchooser;

import com.galdalin.driver2.navigator.MainNavigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TaskActionChooserPresenter_Factory implements Factory<TaskActionChooserPresenter> {
  private final MembersInjector<TaskActionChooserPresenter> taskActionChooserPresenterMembersInjector;

  private final Provider<MainNavigator> navigatorProvider;

  private final Provider<SaveActionChoseDataUseCase> saveActionUseCaseProvider;

  public TaskActionChooserPresenter_Factory(
      MembersInjector<TaskActionChooserPresenter> taskActionChooserPresenterMembersInjector,
      Provider<MainNavigator> navigatorProvider,
      Provider<SaveActionChoseDataUseCase> saveActionUseCaseProvider) {
    // These checks run only when assertions are enabled on the JVM.
    assert taskActionChooserPresenterMembersInjector != null;
    this.taskActionChooserPresenterMembersInjector = taskActionChooserPresenterMembersInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert saveActionUseCaseProvider != null;
    this.saveActionUseCaseProvider = saveActionUseCaseProvider;
  }

  @Override
  public TaskActionChooserPresenter get() {
    // MembersInjectors.injectMembers injects into the new presenter and returns that same
    // instance.
    return MembersInjectors.injectMembers(
        taskActionChooserPresenterMembersInjector,
        new TaskActionChooserPresenter(navigatorProvider.get(), saveActionUseCaseProvider.get()));
  }

  public static Factory<TaskActionChooserPresenter> create(
      MembersInjector<TaskActionChooserPresenter> taskActionChooserPresenterMembersInjector,
      Provider<MainNavigator> navigatorProvider,
      Provider<SaveActionChoseDataUseCase> saveActionUseCaseProvider) {
    // A static helper that wraps the three arguments in a new factory.
    return new TaskActionChooserPresenter_Factory(
        taskActionChooserPresenterMembersInjector, navigatorProvider, saveActionUseCaseProvider);
  }
}
