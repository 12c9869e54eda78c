/*
 * Builds MainActivityPresenter by passing a NetworkListener from its provider to the constructor
 * and then running the members injector on the new instance.
 */
package com.galdalin.driver2.features.main.container;

import com.galdalin.driver2.utils.NetworkListener;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MainActivityPresenter_Factory implements Factory<MainActivityPresenter> {
  private final MembersInjector<MainActivityPresenter>
      mainActivityPresenterMembersInjector;

  private final Provider<NetworkListener> listenerProvider;

  public MainActivityPresenter_Factory(
      MembersInjector<MainActivityPresenter> mainActivityPresenterMembersInjector,
      Provider<NetworkListener> listenerProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise null arguments pass
    // through silently.
    assert mainActivityPresenterMembersInjector != null;
    this.mainActivityPresenterMembersInjector = mainActivityPresenterMembersInjector;
    assert listenerProvider != null;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public MainActivityPresenter get() {
    // Every get() call builds a new presenter and fetches a NetworkListener from the provider
    // again.
    return MembersInjectors.injectMembers(
        mainActivityPresenterMembersInjector,
        new MainActivityPresenter(listenerProvider.get()));
  }

  public static Factory<MainActivityPresenter> create(
      MembersInjector<MainActivityPresenter> mainActivityPresenterMembersInjector,
      Provider<NetworkListener> listenerProvider) {
    return new MainActivityPresenter_Factory(
        mainActivityPresenterMembersInjector, listenerProvider);
  }
}
