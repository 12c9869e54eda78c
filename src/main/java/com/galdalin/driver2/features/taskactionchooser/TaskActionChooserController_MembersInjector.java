/*
 * Fills TaskActionChooserController's presenter and progressProvider fields from two providers,
 * fetching a value from each provider on every injectMembers call.
 */
package com.galdalin.driver2.features.taskactionchooser;

import com.galdalin.driver2.utils.ui.ProgressProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskActionChooserController_MembersInjector implements MembersInjector<TaskActionChooserController> {
  private final Provider<TaskActionChooserPresenter> presenterProvider;

  private final Provider<ProgressProvider> progressProvider;

  public TaskActionChooserController_MembersInjector(
      Provider<TaskActionChooserPresenter> presenterProvider,
      Provider<ProgressProvider> progressProvider) {
    // These null checks take effect only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert progressProvider != null;
    this.progressProvider = progressProvider;
  }

  public static MembersInjector<TaskActionChooserController> create(
      Provider<TaskActionChooserPresenter> presenterProvider,
      Provider<ProgressProvider> progressProvider) {
    return new TaskActionChooserController_MembersInjector(presenterProvider, progressProvider);
  }

  @Override
  public void injectMembers(TaskActionChooserController instance) {
    // A null controller is rejected explicitly instead of failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields are package-private, so this class, in the same package, can assign them
    // directly.
    instance.presenter = presenterProvider.get();
    instance.progressProvider = progressProvider.get();
  }
}
