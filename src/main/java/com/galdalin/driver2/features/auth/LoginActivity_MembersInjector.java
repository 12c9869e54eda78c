/*
 * Fills LoginActivity's presenter and dialogLazy fields. The presenter is taken from its provider
 * at once, while the progress provider is wrapped by DoubleCheck.lazy: nothing is created until
 * the first dialogLazy.get(), and that instance is then reused. A null activity is rejected with
 * NullPointerException.
 */
package com.galdalin.driver2.features.auth;

import com.galdalin.driver2.utils.ui.ProgressProvider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginPresenter> presenterProvider;

  private final Provider<ProgressProvider> dialogLazyProvider;

  public LoginActivity_MembersInjector(
      Provider<LoginPresenter> presenterProvider,
      Provider<ProgressProvider> dialogLazyProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert dialogLazyProvider != null;
    this.dialogLazyProvider = dialogLazyProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LoginPresenter> presenterProvider,
      Provider<ProgressProvider> dialogLazyProvider) {
    return new LoginActivity_MembersInjector(presenterProvider, dialogLazyProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields are package-private in LoginActivity, which is what lets this class in the same
    // package assign them directly.
    instance.presenter = presenterProvider.get();
    // Each injectMembers call creates a fresh Lazy, so the one-instance guarantee holds per
    // injected activity, not across activities.
    instance.dialogLazy = DoubleCheck.lazy(dialogLazyProvider);
  }
}
