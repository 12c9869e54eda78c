/*
 * Assigns DriverRegistrationService's package-private updater field from a provider, fetching a
 * value on every injectMembers call. A null instance is rejected with a NullPointerException.
 */
package com.galdalin.driver2.features.gcm;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriverRegistrationService_MembersInjector
    implements MembersInjector<DriverRegistrationService> {
  private final Provider<DriverDeviceIdUpdater> updaterProvider;

  public DriverRegistrationService_MembersInjector(
      Provider<DriverDeviceIdUpdater> updaterProvider) {
    assert updaterProvider != null;
    this.updaterProvider = updaterProvider;
  }

  public static MembersInjector<DriverRegistrationService> create(
      Provider<DriverDeviceIdUpdater> updaterProvider) {
    return new DriverRegistrationService_MembersInjector(updaterProvider);
  }

  @Override
  public void injectMembers(DriverRegistrationService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct assignment works only because updater is not private and this class shares its
    // package.
    instance.updater = updaterProvider.get();
  }
}
