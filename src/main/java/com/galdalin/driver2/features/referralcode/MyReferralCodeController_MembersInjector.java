/*
 * Sets the navigator field of a MyReferralCodeController from a Provider, calling get() again on
 * each injectMembers call.
 */
package com.galdalin.driver2.features.referralcode;

import com.galdalin.driver2.navigator.MainNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyReferralCodeController_MembersInjector implements MembersInjector<MyReferralCodeController> {
  private final Provider<MainNavigator> navigatorProvider;

  public MyReferralCodeController_MembersInjector(Provider<MainNavigator> navigatorProvider) {  
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<MyReferralCodeController> create(Provider<MainNavigator> navigatorProvider) {  
      return new MyReferralCodeController_MembersInjector(navigatorProvider);
  }


  @Override
  public void injectMembers(MyReferralCodeController instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is package-private, and this class sits in the controller's package, so it can
    // assign it directly.
    instance.navigator = navigatorProvider.get();
  }
}
