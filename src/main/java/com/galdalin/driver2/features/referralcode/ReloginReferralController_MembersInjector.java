/*
 * Fills ReloginReferralController's navigator, presenter and progress dialog fields from providers
 * each time injectMembers runs. navigator and presenter are taken with get() at once, while the
 * progress provider is wrapped so it is fetched only on first use.
 */
package com.galdalin.driver2.features.referralcode;

import com.galdalin.driver2.navigator.MainNavigator;
import com.galdalin.driver2.utils.ui.ProgressProvider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ReloginReferralController_MembersInjector implements MembersInjector<ReloginReferralController> {
  private final Provider<MainNavigator> navigatorProvider;

  private final Provider<ReloginReferralPresenter> presenterProvider;

  private final Provider<ProgressProvider> dialogLazyProvider;

  public ReloginReferralController_MembersInjector(Provider<MainNavigator> navigatorProvider, Provider<ReloginReferralPresenter> presenterProvider, Provider<ProgressProvider> dialogLazyProvider) {  
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert dialogLazyProvider != null;
    this.dialogLazyProvider = dialogLazyProvider;
  }

  public static MembersInjector<ReloginReferralController> create(Provider<MainNavigator> navigatorProvider, Provider<ReloginReferralPresenter> presenterProvider, Provider<ProgressProvider> dialogLazyProvider) {  
      return new ReloginReferralController_MembersInjector(navigatorProvider, presenterProvider, dialogLazyProvider);
  }


  @Override
  public void injectMembers(ReloginReferralController instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigator = navigatorProvider.get();
    // Each injection gets whatever presenterProvider.get() returns; whether that is a new
    // presenter depends on the provider behind it.
    instance.presenter = presenterProvider.get();
    // DoubleCheck.lazy calls dialogLazyProvider.get() on the first Lazy.get() and returns that
    // same instance on later calls, so one controller keeps one ProgressProvider.
    instance.dialogLazy = DoubleCheck.lazy(dialogLazyProvider);
  }
}
