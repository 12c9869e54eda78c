/*
 * Creates HistoryDetailPresenter instances for Dagger. get() pulls an ApiService and a UserStore
 * from their providers and constructs a new presenter with them. It then applies the members
 * injector before returning the presenter. create() builds this factory from its three
 * dependencies.
 */
package com.galdalin.driver2.features.history.detail;

import com.galdalin.driver.data.network.ApiService;
import com.galdalin.driver.data.storages.preferences.UserStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HistoryDetailPresenter_Factory implements Factory<HistoryDetailPresenter> {
  private final MembersInjector<HistoryDetailPresenter> historyDetailPresenterMembersInjector;
  private final Provider<ApiService> apiProvider;
  private final Provider<UserStore> userStoreProvider;

  public HistoryDetailPresenter_Factory(
      MembersInjector<HistoryDetailPresenter> historyDetailPresenterMembersInjector,
      Provider<ApiService> apiProvider,
      Provider<UserStore> userStoreProvider) {
    // These checks run only with assertions enabled; a null provider otherwise surfaces as a
    // NullPointerException on get().
    assert historyDetailPresenterMembersInjector != null;
    this.historyDetailPresenterMembersInjector = historyDetailPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert userStoreProvider != null;
    this.userStoreProvider = userStoreProvider;
  }

  @Override
  public HistoryDetailPresenter get() {
    // The constructor receives the dependencies first, then member injection runs on the finished
    // object; each call returns a new presenter.
    return MembersInjectors.injectMembers(
        historyDetailPresenterMembersInjector,
        new HistoryDetailPresenter(apiProvider.get(), userStoreProvider.get()));
  }

  public static Factory<HistoryDetailPresenter> create(
      MembersInjector<HistoryDetailPresenter> historyDetailPresenterMembersInjector,
      Provider<ApiService> apiProvider,
      Provider<UserStore> userStoreProvider) {
    return new HistoryDetailPresenter_Factory(
        historyDetailPresenterMembersInjector, apiProvider, userStoreProvider);
  }
}
