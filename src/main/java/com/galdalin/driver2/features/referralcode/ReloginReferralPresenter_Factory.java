/*
 * Builds ReloginReferralPresenter instances for injection. Each get() takes an ApiService and an
 * AppStore from its providers, constructs a new presenter, and runs the members injector over it
 * before returning it. create is the static entry that wraps the three dependencies in a factory.
 */
package com.galdalin.driver2.features.referralcode;

import com.galdalin.driver.data.network.ApiService;
import com.galdalin.driver.data.storages.AppStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ReloginReferralPresenter_Factory implements Factory<ReloginReferralPresenter> {
  private final MembersInjector<ReloginReferralPresenter> reloginReferralPresenterMembersInjector;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AppStore> storeProvider;

  public ReloginReferralPresenter_Factory(MembersInjector<ReloginReferralPresenter> reloginReferralPresenterMembersInjector, Provider<ApiService> apiServiceProvider, Provider<AppStore> storeProvider) {  
    assert reloginReferralPresenterMembersInjector != null;
    this.reloginReferralPresenterMembersInjector = reloginReferralPresenterMembersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
  }

  @Override
  public ReloginReferralPresenter get() {  
    // The providers are asked again on every get(), so each call yields a separate presenter.
    // Members injection runs after construction because fields can only be set on an existing
    // object.
    return MembersInjectors.injectMembers(reloginReferralPresenterMembersInjector, new ReloginReferralPresenter(apiServiceProvider.get(), storeProvider.get()));
  }

  public static Factory<ReloginReferralPresenter> create(MembersInjector<ReloginReferralPresenter> reloginReferralPresenterMembersInjector, Provider<ApiService> apiServiceProvider, Provider<AppStore> storeProvider) {  
      return new ReloginReferralPresenter_Factory(reloginReferralPresenterMembersInjector, apiServiceProvider, storeProvider);
  }
}
