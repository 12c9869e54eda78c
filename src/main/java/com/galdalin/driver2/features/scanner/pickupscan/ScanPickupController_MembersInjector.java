/*
 * Sets the controller's presenter field from a Dagger provider, asking the provider again on each
 * injectMembers call.
 */
package com.galdalin.driver2.features.scanner.pickupscan;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanPickupController_MembersInjector implements MembersInjector<ScanPickupController> {
  private final Provider<ScanPickupPresenter> presenterProvider;

  public ScanPickupController_MembersInjector(Provider<ScanPickupPresenter> presenterProvider) {  
    // The assert runs only when Java assertions are enabled; otherwise a null provider fails
    // later, in injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ScanPickupController> create(Provider<ScanPickupPresenter> presenterProvider) {  
      return new ScanPickupController_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ScanPickupController instance) {  
    // A null target is rejected before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

}
