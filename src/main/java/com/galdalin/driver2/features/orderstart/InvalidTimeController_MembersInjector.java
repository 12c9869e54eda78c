/*
 * Sets InvalidTimeController's presenter field from the provider given at construction;
 * injectMembers rejects a null controller with a NullPointerException.
 */
package com.galdalin.driver2.features.orderstart;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvalidTimeController_MembersInjector
    implements MembersInjector<InvalidTimeController> {
  private final Provider<InvalidTimePresenter> presenterProvider;

  public InvalidTimeController_MembersInjector(Provider<InvalidTimePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InvalidTimeController> create(
      Provider<InvalidTimePresenter> presenterProvider) {
    return new InvalidTimeController_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InvalidTimeController instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether controllers share a presenter depends on the
    // provider, not on this class.
    instance.presenter = presenterProvider.get();
  }
}
