/*
 * Creates MainNavigator instances for the dependency graph. Each get call obtains the main and
 * overlay routers from their providers and constructs a navigator with them. It then runs the
 * members injector to fill the field-injected Provider<MainController>. Construction must come
 * first because that field lives on the finished instance.
 */
package com.galdalin.driver2.navigator;

import com.bluelinelabs.conductor.Router;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MainNavigator_Factory implements Factory<MainNavigator> {
  private final MembersInjector<MainNavigator> mainNavigatorMembersInjector;

  private final Provider<Router> routerProvider;

  private final Provider<Router> overlayRouterProvider;

  public MainNavigator_Factory(
      MembersInjector<MainNavigator> mainNavigatorMembersInjector,
      Provider<Router> routerProvider,
      Provider<Router> overlayRouterProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored as
    // given.
    assert mainNavigatorMembersInjector != null;
    this.mainNavigatorMembersInjector = mainNavigatorMembersInjector;
    assert routerProvider != null;
    this.routerProvider = routerProvider;
    assert overlayRouterProvider != null;
    this.overlayRouterProvider = overlayRouterProvider;
  }

  @Override
  public MainNavigator get() {
    // The router providers are asked in argument order, main first and overlay second; whether
    // each call returns a fresh router depends on their bindings.
    return MembersInjectors.injectMembers(
        mainNavigatorMembersInjector,
        new MainNavigator(routerProvider.get(), overlayRouterProvider.get()));
  }

  public static Factory<MainNavigator> create(
      MembersInjector<MainNavigator> mainNavigatorMembersInjector,
      Provider<Router> routerProvider,
      Provider<Router> overlayRouterProvider) {
    return new MainNavigator_Factory(
        mainNavigatorMembersInjector, routerProvider, overlayRouterProvider);
  }
}
