/*
 * Injects the navigator and the Firebase config manager into a PickupOvertimeController by
 * assigning its package-private fields from two providers.
 */
package com.galdalin.driver2.features.overtime;

import com.galdalin.driver2.navigator.MainNavigator;
import com.galdalin.driver2.utils.firebase.FirebaseConfigManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PickupOvertimeController_MembersInjector implements MembersInjector<PickupOvertimeController> {
  private final Provider<MainNavigator> navigatorProvider;

  private final Provider<FirebaseConfigManager> configManagerProvider;

  public PickupOvertimeController_MembersInjector(
      Provider<MainNavigator> navigatorProvider,
      Provider<FirebaseConfigManager> configManagerProvider) {
    // These asserts run only when assertions are enabled.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert configManagerProvider != null;
    this.configManagerProvider = configManagerProvider;
  }

  public static MembersInjector<PickupOvertimeController> create(
      Provider<MainNavigator> navigatorProvider,
      Provider<FirebaseConfigManager> configManagerProvider) {
    return new PickupOvertimeController_MembersInjector(navigatorProvider, configManagerProvider);
  }

  @Override
  public void injectMembers(PickupOvertimeController instance) {
    // A null instance is rejected with NullPointerException before any field is set. Each call
    // fetches new values from the providers.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigator = navigatorProvider.get();
    instance.configManager = configManagerProvider.get();
  }
}
