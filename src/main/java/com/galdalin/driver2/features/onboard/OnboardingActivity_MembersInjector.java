/*
 * Fills the presenter and store fields of an OnboardingActivity, asking each of its two providers
 * once per injectMembers call.
 */
package com.galdalin.driver2.features.onboard;

import com.galdalin.driver.data.storages.preferences.UserStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingActivity_MembersInjector implements MembersInjector<OnboardingActivity> {
  private final Provider<OnboardingPresenter> presenterProvider;
  private final Provider<UserStore> storeProvider;

  public OnboardingActivity_MembersInjector(
      Provider<OnboardingPresenter> presenterProvider,
      Provider<UserStore> storeProvider) {  
    // These asserts run only when assertions are enabled; otherwise a null provider fails later,
    // inside injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;  
    assert storeProvider != null;
    this.storeProvider = storeProvider;
  }

  public static MembersInjector<OnboardingActivity> create(
      Provider<OnboardingPresenter> presenterProvider,
      Provider<UserStore> storeProvider) {  
    return new OnboardingActivity_MembersInjector(presenterProvider, storeProvider);
  }

  @Override
  public void injectMembers(OnboardingActivity instance) {  
    // A null instance is rejected before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.store = storeProvider.get();
  }

}
