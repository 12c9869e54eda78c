/*
 * Fills TaskDetailController's injected fields from two Dagger providers given at construction;
 * create is a static shortcut to the constructor. The constructor's null checks are asserts, so
 * they run only when assertions are enabled. A null instance passed to injectMembers throws
 * NullPointerException.
 */
package com.galdalin.driver2.features.oderdetail;

import com.galdalin.driver2.utils.ui.ProgressProvider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class TaskDetailController_MembersInjector implements MembersInjector<TaskDetailController> {
  private final Provider<TaskDetailPresenter> presenterProvider;

  private final Provider<ProgressProvider> dialogLazyProvider;

  public TaskDetailController_MembersInjector(
      Provider<TaskDetailPresenter> presenterProvider,
      Provider<ProgressProvider> dialogLazyProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert dialogLazyProvider != null;
    this.dialogLazyProvider = dialogLazyProvider;
  }

  public static MembersInjector<TaskDetailController> create(
      Provider<TaskDetailPresenter> presenterProvider,
      Provider<ProgressProvider> dialogLazyProvider) {
    return new TaskDetailController_MembersInjector(presenterProvider, dialogLazyProvider);
  }

  @Override
  public void injectMembers(TaskDetailController instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    // DoubleCheck.lazy defers the provider until the first get() and returns that same
    // ProgressProvider on every later call.
    instance.dialogLazy = DoubleCheck.lazy(dialogLazyProvider);
  }
}
