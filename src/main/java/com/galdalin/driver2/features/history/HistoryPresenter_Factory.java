/*
 * Builds HistoryPresenter instances on demand for Dagger. Each get() asks the three providers for
 * an ApiService, a PageHelper and a UserStore, and passes them to the constructor. It then runs
 * the members injector on the new object before handing it back. The static create() wires the
 * providers in, and the factory holds no other state.
 */
package com.galdalin.driver2.features.history;

import com.galdalin.driver.data.network.ApiService;
import com.galdalin.driver.data.storages.preferences.UserStore;
import com.galdalin.driver2.utils.recyclerviews.PageHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HistoryPresenter_Factory implements Factory<HistoryPresenter> {
  private final MembersInjector<HistoryPresenter> historyPresenterMembersInjector;
  private final Provider<ApiService> apiProvider;
  private final Provider<PageHelper> pageHelperProvider;
  private final Provider<UserStore> storeProvider;

  public HistoryPresenter_Factory(MembersInjector<HistoryPresenter> historyPresenterMembersInjector,
      Provider<ApiService> apiProvider, Provider<PageHelper> pageHelperProvider,
      Provider<UserStore> storeProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
    // stored and shows up as a NullPointerException at get().
    assert historyPresenterMembersInjector != null;
    this.historyPresenterMembersInjector = historyPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert pageHelperProvider != null;
    this.pageHelperProvider = pageHelperProvider;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
  }

  @Override
  public HistoryPresenter get() {
    // Constructor injection happens first and member injection second, so injected members are set
    // on a fully constructed presenter; every call builds a new presenter.
    return MembersInjectors.injectMembers(
        historyPresenterMembersInjector,
        new HistoryPresenter(
            apiProvider.get(), pageHelperProvider.get(), storeProvider.get()));
  }

  public static Factory<HistoryPresenter> create(
      MembersInjector<HistoryPresenter> historyPresenterMembersInjector,
      Provider<ApiService> apiProvider,
      Provider<PageHelper> pageHelperProvider,
      Provider<UserStore> storeProvider) {
    return new HistoryPresenter_Factory(
        historyPresenterMembersInjector, apiProvider, pageHelperProvider, storeProvider);
  }
}
