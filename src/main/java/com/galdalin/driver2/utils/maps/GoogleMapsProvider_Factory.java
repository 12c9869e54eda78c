/*
 * Supplies GoogleMapsProvider instances for injection, building a new one on every get() from the
 * FragmentManager the provider yields at that moment.
 */
package com.galdalin.driver2.utils.maps;

import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleMapsProvider_Factory implements Factory<GoogleMapsProvider> {
  private final Provider<FragmentManager> fragmentManagerProvider;

  public GoogleMapsProvider_Factory(Provider<FragmentManager> fragmentManagerProvider) {
    // This null check runs only when JVM assertions are enabled.
    assert fragmentManagerProvider != null;
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  @Override
  public GoogleMapsProvider get() {
    return new GoogleMapsProvider(fragmentManagerProvider.get());
  }

  public static Factory<GoogleMapsProvider> create(Provider<FragmentManager> fragmentManagerProvider) {
    return new GoogleMapsProvider_Factory(fragmentManagerProvider);
  }
}
