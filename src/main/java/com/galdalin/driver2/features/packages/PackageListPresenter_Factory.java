/*
 * Produces presenters for dependency injection. Each get() builds a new presenter with a freshly
 * provided bus, then runs the members injector on it before returning it.
 */
package com.galdalin.driver2.features.packages;

import com.galdalin.driver.data.utils.rx.RxBus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PackageListPresenter_Factory implements Factory<PackageListPresenter> {
  private final MembersInjector<PackageListPresenter> packageListPresenterMembersInjector;
  private final Provider<RxBus> rxBusProvider;

  public PackageListPresenter_Factory(MembersInjector<PackageListPresenter> packageListPresenterMembersInjector, Provider<RxBus> rxBusProvider) {  
    // These null checks only take effect when assertions are enabled in the VM.
    assert packageListPresenterMembersInjector != null;
    this.packageListPresenterMembersInjector = packageListPresenterMembersInjector;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
  }

  @Override
  public PackageListPresenter get() {  
    // Constructor injection comes first and member injection second, so the bus is set before any
    // injected fields are.
    return MembersInjectors.injectMembers(packageListPresenterMembersInjector, new PackageListPresenter(rxBusProvider.get()));
  }

  public static Factory<PackageListPresenter> create(MembersInjector<PackageListPresenter> packageListPresenterMembersInjector, Provider<RxBus> rxBusProvider) {  
      return new PackageListPresenter_Factory(packageListPresenterMembersInjector, rxBusProvider);
  }
}
