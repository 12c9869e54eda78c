/*
 * Fills the four injected fields of HistoryDetailController (navigator, progress provider,
 * presenter and event bus) from providers. create() stores the providers. injectMembers pulls one
 * value from each provider and assigns it straight into the controller, which needs those fields
 * to be non-private. The controller triggers this through its component in onSetupComponent.
 */
package com.galdalin.driver2.features.history.detail;

import com.galdalin.driver.data.utils.rx.RxBus;
import com.galdalin.driver2.navigator.MainNavigator;
import com.galdalin.driver2.utils.ui.ProgressProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryDetailController_MembersInjector implements MembersInjector<HistoryDetailController> {
  private final Provider<MainNavigator> navigatorProvider;
  private final Provider<ProgressProvider> progressProvider;
  private final Provider<HistoryDetailPresenter> presenterProvider;
  private final Provider<RxBus> busProvider;

  public HistoryDetailController_MembersInjector(
      Provider<MainNavigator> navigatorProvider,
      Provider<ProgressProvider> progressProvider,
      Provider<HistoryDetailPresenter> presenterProvider,
      Provider<RxBus> busProvider) {
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert progressProvider != null;
    this.progressProvider = progressProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<HistoryDetailController> create(
      Provider<MainNavigator> navigatorProvider,
      Provider<ProgressProvider> progressProvider,
      Provider<HistoryDetailPresenter> presenterProvider,
      Provider<RxBus> busProvider) {
    return new HistoryDetailController_MembersInjector(
        navigatorProvider, progressProvider, presenterProvider, busProvider);
  }

  @Override
  public void injectMembers(HistoryDetailController instance) {
    // A null target fails at once with a clear message instead of on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again, so whether controllers share a presenter or bus depends
    // on how those providers are scoped.
    instance.navigator = navigatorProvider.get();
    instance.progressProvider = progressProvider.get();
    instance.presenter = presenterProvider.get();
    instance.bus = busProvider.get();
  }
}
