/*
 * Fills a MainController's injected fields from eight providers. create and the constructor only
 * store the providers. injectMembers, called once per instance, wraps the four screen-controller
 * providers in DoubleCheck.lazy, so each controller is built on its first use and then cached. It
 * passes the cash-drop provider through unchanged and resolves the navigator, the changelog use
 * case and RxBus right away.
 */
package com.galdalin.driver2.features.main;

import com.galdalin.driver.data.utils.rx.RxBus;
import com.galdalin.driver2.features.changepass.ChangePasswordController;
import com.galdalin.driver2.features.cod.DropCashController;
import com.galdalin.driver2.features.history.HistoryPagerController;
import com.galdalin.driver2.features.main.usecases.ShowChangelogUseCase;
import com.galdalin.driver2.features.order.OrderMapController;
import com.galdalin.driver2.features.order.tasklist.TaskListPagerController;
import com.galdalin.driver2.navigator.MainNavigator;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class MainController_MembersInjector implements MembersInjector<MainController> {
  private final Provider<TaskListPagerController> pagerControllerLazyProvider;
  private final Provider<OrderMapController> mapControllerLazyProvider;
  private final Provider<HistoryPagerController> historyPagerControllerLazyProvider;
  private final Provider<ChangePasswordController> changePasswordControllerLazyProvider;
  private final Provider<DropCashController> dropCashCODPageControllerLazyProvider;
  private final Provider<MainNavigator> navigatorProvider;
  private final Provider<ShowChangelogUseCase> showChangelogProvider;
  private final Provider<RxBus> rxBusProvider;

  public MainController_MembersInjector(
      Provider<TaskListPagerController> pagerControllerLazyProvider,
      Provider<OrderMapController> mapControllerLazyProvider,
      Provider<HistoryPagerController> historyPagerControllerLazyProvider,
      Provider<ChangePasswordController> changePasswordControllerLazyProvider,
      Provider<DropCashController> dropCashCODPageControllerLazyProvider,
      Provider<MainNavigator> navigatorProvider,
      Provider<ShowChangelogUseCase> showChangelogProvider,
      Provider<RxBus> rxBusProvider) {
    // These asserts reject a null provider only when Java assertions are enabled; otherwise a null
    // is stored and fails on the first get().
    assert pagerControllerLazyProvider != null;
    this.pagerControllerLazyProvider = pagerControllerLazyProvider;
    assert mapControllerLazyProvider != null;
    this.mapControllerLazyProvider = mapControllerLazyProvider;
    assert historyPagerControllerLazyProvider != null;
    this.historyPagerControllerLazyProvider = historyPagerControllerLazyProvider;
    assert changePasswordControllerLazyProvider != null;
    this.changePasswordControllerLazyProvider = changePasswordControllerLazyProvider;
    assert dropCashCODPageControllerLazyProvider != null;
    this.dropCashCODPageControllerLazyProvider = dropCashCODPageControllerLazyProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert showChangelogProvider != null;
    this.showChangelogProvider = showChangelogProvider;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
  }

  /**
   * Static factory that forwards all eight providers to the constructor in the same order.
   */
  public static MembersInjector<MainController> create(
      Provider<TaskListPagerController> pagerControllerLazyProvider,
      Provider<OrderMapController> mapControllerLazyProvider,
      Provider<HistoryPagerController> historyPagerControllerLazyProvider,
      Provider<ChangePasswordController> changePasswordControllerLazyProvider,
      Provider<DropCashController> dropCashCODPageControllerLazyProvider,
      Provider<MainNavigator> navigatorProvider,
      Provider<ShowChangelogUseCase> showChangelogProvider,
      Provider<RxBus> rxBusProvider) {
    return new MainController_MembersInjector(
        pagerControllerLazyProvider,
        mapControllerLazyProvider,
        historyPagerControllerLazyProvider,
        changePasswordControllerLazyProvider,
        dropCashCODPageControllerLazyProvider,
        navigatorProvider,
        showChangelogProvider,
        rxBusProvider);
  }

  @Override
  public void injectMembers(MainController instance) {
    // A null target fails fast, before any field is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A new Lazy is made on each call, so each MainController gets its own cached child
    // controllers, created on the first get().
    instance.pagerControllerLazy = DoubleCheck.lazy(pagerControllerLazyProvider);
    instance.mapControllerLazy = DoubleCheck.lazy(mapControllerLazyProvider);
    instance.historyPagerControllerLazy = DoubleCheck.lazy(historyPagerControllerLazyProvider);
    instance.changePasswordControllerLazy = DoubleCheck.lazy(changePasswordControllerLazyProvider);
    // Kept as the raw provider, so each get() in MainController asks the provider again instead of
    // reusing a cached instance.
    instance.dropCashCODPageControllerLazy = dropCashCODPageControllerLazyProvider;
    // Resolved at injection time, so the three remaining fields hold plain instances rather than
    // providers.
    instance.navigator = navigatorProvider.get();
    instance.showChangelog = showChangelogProvider.get();
    instance.rxBus = rxBusProvider.get();
  }
}
