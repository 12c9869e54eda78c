/*
 * Fills the controller's presenter and dialogLazy fields from Dagger providers. The owning
 * component calls it on an existing instance, either directly or through the factory.
 */
package com.galdalin.driver2.features.changepass;

import com.galdalin.driver2.utils.ui.ProgressProvider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ChangePasswordController_MembersInjector
    implements MembersInjector<ChangePasswordController> {
  private final Provider<ChangePasswordPresenter> presenterProvider;

  private final Provider<ProgressProvider> dialogLazyProvider;

  public ChangePasswordController_MembersInjector(
      Provider<ChangePasswordPresenter> presenterProvider,
      Provider<ProgressProvider> dialogLazyProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert dialogLazyProvider != null;
    this.dialogLazyProvider = dialogLazyProvider;
  }

  public static MembersInjector<ChangePasswordController> create(
      Provider<ChangePasswordPresenter> presenterProvider,
      Provider<ProgressProvider> dialogLazyProvider) {
    return new ChangePasswordController_MembersInjector(presenterProvider, dialogLazyProvider);
  }

  @Override
  public void injectMembers(ChangePasswordController instance) {
    // Fails fast with a clear message rather than a later NullPointerException on field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is fetched eagerly at injection time.
    instance.presenter = presenterProvider.get();
    // DoubleCheck.lazy defers creating the ProgressProvider until the first get(), then returns
    // that same instance on later calls from this controller.
    instance.dialogLazy = DoubleCheck.lazy(dialogLazyProvider);
  }
}
