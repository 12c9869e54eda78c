/*
 * Builds HistoryAdapter instances for injection. Each get makes a new adapter from the Context the
 * provider returns, then runs the members injector on it before returning it.
 */
package com.galdalin.driver2.features.history;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HistoryAdapter_Factory implements Factory<HistoryAdapter> {
  private final MembersInjector<HistoryAdapter> historyAdapterMembersInjector;
  private final Provider<Context> contextProvider;

  public HistoryAdapter_Factory(
      MembersInjector<HistoryAdapter> historyAdapterMembersInjector,
      Provider<Context> contextProvider) {
    // These asserts check only when assertions are enabled; otherwise a null provider surfaces on
    // the first get.
    assert historyAdapterMembersInjector != null;
    this.historyAdapterMembersInjector = historyAdapterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public HistoryAdapter get() {
    // Construction comes before member injection, so the adapter constructor cannot rely on
    // injected fields.
    return MembersInjectors.injectMembers(
        historyAdapterMembersInjector, new HistoryAdapter(contextProvider.get()));
  }

  public static Factory<HistoryAdapter> create(
      MembersInjector<HistoryAdapter> historyAdapterMembersInjector,
      Provider<Context> contextProvider) {
    return new HistoryAdapter_Factory(historyAdapterMembersInjector, contextProvider);
  }
}
