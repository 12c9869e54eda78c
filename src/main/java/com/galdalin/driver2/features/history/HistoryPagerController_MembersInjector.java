/*
 * Sets the one injected field of HistoryPagerController, pagerAdapter, from its provider.
 */
package com.galdalin.driver2.features.history;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryPagerController_MembersInjector
    implements MembersInjector<HistoryPagerController> {
  private final Provider<HistoryPagerAdapter> pagerAdapterProvider;

  public HistoryPagerController_MembersInjector(
      Provider<HistoryPagerAdapter> pagerAdapterProvider) {
    assert pagerAdapterProvider != null;
    this.pagerAdapterProvider = pagerAdapterProvider;
  }

  public static MembersInjector<HistoryPagerController> create(
      Provider<HistoryPagerAdapter> pagerAdapterProvider) {
    return new HistoryPagerController_MembersInjector(pagerAdapterProvider);
  }

  @Override
  public void injectMembers(HistoryPagerController instance) {
    // A null instance is rejected up front with an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is called on every injection, so whether controllers share an adapter depends
    // on the provider's scope.
    instance.pagerAdapter = pagerAdapterProvider.get();
  }
}
