/*
 * Fills the four injected fields of HistoryListController (adapter, presenter, navigator and bus)
 * from their providers. Each injectMembers call asks every provider again, so whether instances
 * are shared depends on how those providers are scoped. The fields are assigned directly, which
 * requires them to be package-visible in the controller.
 */
package com.galdalin.driver2.features.history;

import com.galdalin.driver.data.utils.rx.RxBus;
import com.galdalin.driver2.navigator.MainNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryListController_MembersInjector
    implements MembersInjector<HistoryListController> {
  private final Provider<HistoryAdapter> adapterProvider;

  private final Provider<HistoryPresenter> presenterProvider;

  private final Provider<MainNavigator> navigatorProvider;

  private final Provider<RxBus> busProvider;

  public HistoryListController_MembersInjector(
      Provider<HistoryAdapter> adapterProvider,
      Provider<HistoryPresenter> presenterProvider,
      Provider<MainNavigator> navigatorProvider,
      Provider<RxBus> busProvider) {
    // These asserts check only when assertions are enabled; otherwise a null provider fails at
    // injection time.
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<HistoryListController> create(
      Provider<HistoryAdapter> adapterProvider,
      Provider<HistoryPresenter> presenterProvider,
      Provider<MainNavigator> navigatorProvider,
      Provider<RxBus> busProvider) {
    return new HistoryListController_MembersInjector(
        adapterProvider, presenterProvider, navigatorProvider, busProvider);
  }

  @Override
  public void injectMembers(HistoryListController instance) {
    // A null instance fails up front with a clear message, instead of a bare NullPointerException
    // on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // No field depends on another, so the assignment order carries no meaning.
    instance.adapter = adapterProvider.get();
    instance.presenter = presenterProvider.get();
    instance.navigator = navigatorProvider.get();
    instance.bus = busProvider.get();
  }
}
