/*
 * Dagger members injector that sets RePickupTimeController's navigator from a provider;
 * injectMembers fills the field the save button's click handler uses to navigate.
 */
package com.galdalin.driver2.features.repickup;

import com.galdalin.driver2.navigator.MainNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RePickupTimeController_MembersInjector
    implements MembersInjector<RePickupTimeController> {
  private final Provider<MainNavigator> navigatorProvider;

  public RePickupTimeController_MembersInjector(Provider<MainNavigator> navigatorProvider) {
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<RePickupTimeController> create(
      Provider<MainNavigator> navigatorProvider) {
    return new RePickupTimeController_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(RePickupTimeController instance) {
    // A null controller is rejected with NullPointerException before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigator = navigatorProvider.get();
  }
}
