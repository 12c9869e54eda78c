/*
 * Sets the presenter field of a ScanAwbController from the provider given at creation.
 */
package com.galdalin.driver2.features.scanner.scanawb;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanAwbController_MembersInjector implements MembersInjector<ScanAwbController> {
  private final Provider<ScannerPagePresenter> presenterProvider;

  public ScanAwbController_MembersInjector(Provider<ScannerPagePresenter> presenterProvider) {  
    // These asserts only run when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ScanAwbController> create(Provider<ScannerPagePresenter> presenterProvider) {  
      return new ScanAwbController_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ScanAwbController instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes whatever the provider returns at that moment, so repeated calls may give
    // different presenter objects.
    instance.presenter = presenterProvider.get();
  }
}
