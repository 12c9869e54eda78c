/*
 * Dagger factory that builds a new ScanPickupPresenter on every get call. It asks each of the four
 * providers for a value, passes the values to the constructor in order, and then runs the members
 * injector on the new presenter before returning it. create is a static shorthand for the
 * constructor.
 */
package com.galdalin.driver2.features.scanner.pickupscan;

import com.galdalin.driver.data.utils.rx.RxBus;
import com.galdalin.driver2.navigator.MainNavigator;
import com.galdalin.driver2.utils.androids.VibrateManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ScanPickupPresenter_Factory implements Factory<ScanPickupPresenter> {
  private final MembersInjector<ScanPickupPresenter> scanPickupPresenterMembersInjector;

  private final Provider<MainNavigator> navigatorProvider;

  private final Provider<ScanPickupStateManager> stateManagerProvider;

  private final Provider<VibrateManager> vibrateManagerProvider;

  private final Provider<RxBus> rxBusProvider;

  public ScanPickupPresenter_Factory(
      MembersInjector<ScanPickupPresenter> scanPickupPresenterMembersInjector,
      Provider<MainNavigator> navigatorProvider,
      Provider<ScanPickupStateManager> stateManagerProvider,
      Provider<VibrateManager> vibrateManagerProvider,
      Provider<RxBus> rxBusProvider) {  
    // These asserts check only when Java assertions are enabled; otherwise a null provider fails
    // later, inside get.
    assert scanPickupPresenterMembersInjector != null;
    this.scanPickupPresenterMembersInjector = scanPickupPresenterMembersInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert stateManagerProvider != null;
    this.stateManagerProvider = stateManagerProvider;
    assert vibrateManagerProvider != null;
    this.vibrateManagerProvider = vibrateManagerProvider;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
  }

  @Override
  public ScanPickupPresenter get() {  
    // Member injection runs after construction, so it always sees a fully built presenter, and the
    // same instance is returned.
    return MembersInjectors.injectMembers(
        scanPickupPresenterMembersInjector,
        new ScanPickupPresenter(
            navigatorProvider.get(),
            stateManagerProvider.get(),
            vibrateManagerProvider.get(),
            rxBusProvider.get()));
  }

  public static Factory<ScanPickupPresenter> create(
      MembersInjector<ScanPickupPresenter> scanPickupPresenterMembersInjector,
      Provider<MainNavigator> navigatorProvider,
      Provider<ScanPickupStateManager> stateManagerProvider,
      Provider<VibrateManager> vibrateManagerProvider,
      Provider<RxBus> rxBusProvider) {  
      // The argument order must match the constructor, which takes the members injector first and
      // the bus provider last.
      return new ScanPickupPresenter_Factory(
          scanPickupPresenterMembersInjector, navigatorProvider, stateManagerProvider, vibrateManagerProvider, rxBusProvider);
  }
}
