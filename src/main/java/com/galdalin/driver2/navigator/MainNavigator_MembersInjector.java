/*
 * Fills MainNavigator's field-injected dependency after construction by assigning the
 * MainController provider directly to its package-visible field.
 */
package com.galdalin.driver2.navigator;

import com.galdalin.driver2.features.main.MainController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainNavigator_MembersInjector implements MembersInjector<MainNavigator> {
  private final Provider<MainController> mainControllerLazyProvider;

  public MainNavigator_MembersInjector(Provider<MainController> mainControllerLazyProvider) {
    assert mainControllerLazyProvider != null;
    this.mainControllerLazyProvider = mainControllerLazyProvider;
  }

  public static MembersInjector<MainNavigator> create(
      Provider<MainController> mainControllerLazyProvider) {
    return new MainNavigator_MembersInjector(mainControllerLazyProvider);
  }

  @Override
  public void injectMembers(MainNavigator instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Stores the provider itself, not a controller, so each showMainController call asks it for a
    // MainController at that moment.
    instance.mainControllerLazy = mainControllerLazyProvider;
  }
}
