/*
 * Builds AppStore for injection: get() makes a fresh instance with the no-arg constructor and
 * passes it through the members injector, which fills its fields and runs the schema check.
 */
package com.galdalin.driver.data.storages;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AppStore_Factory implements Factory<AppStore> {
  private final MembersInjector<AppStore> appStoreMembersInjector;

  public AppStore_Factory(MembersInjector<AppStore> appStoreMembersInjector) {
    assert appStoreMembersInjector != null;
    this.appStoreMembersInjector = appStoreMembersInjector;
  }

  @Override
  public AppStore get() {
    return MembersInjectors.injectMembers(appStoreMembersInjector, new AppStore());
  }

  public static Factory<AppStore> create(MembersInjector<AppStore> appStoreMembersInjector) {
    return new AppStore_Factory(appStoreMembersInjector);
  }
}
