/*
 * Fills MainActivity's injected fields from six providers. Four fields are wrapped as lazy holders
 * and two are fetched right away.
 */
package com.galdalin.driver2.features.main.container;

import com.galdalin.driver.data.storages.AppStore;
import com.galdalin.driver2.features.main.MainController;
import com.galdalin.driver2.features.order.OutstandingCodController;
import com.galdalin.driver2.navigator.MainNavigator;
import com.galdalin.driver2.utils.ui.ExitBlocker;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Each provider is matched to one field of MainActivity, and injectMembers sets all six.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<AppStore> storeLazyProvider;

  private final Provider<ExitBlocker> exitBlockerProvider;

  private final Provider<MainController> mainControllerProvider;

  private final Provider<OutstandingCodController> codControllerLazyProvider;

  private final Provider<MainActivityPresenter> presenterProvider;

  private final Provider<MainNavigator> navigatorProvider;

  public MainActivity_MembersInjector(
      Provider<AppStore> storeLazyProvider,
      Provider<ExitBlocker> exitBlockerProvider,
      Provider<MainController> mainControllerProvider,
      Provider<OutstandingCodController> codControllerLazyProvider,
      Provider<MainActivityPresenter> presenterProvider,
      Provider<MainNavigator> navigatorProvider) {
    assert storeLazyProvider != null;
    this.storeLazyProvider = storeLazyProvider;
    assert exitBlockerProvider != null;
    this.exitBlockerProvider = exitBlockerProvider;
    assert mainControllerProvider != null;
    this.mainControllerProvider = mainControllerProvider;
    assert codControllerLazyProvider != null;
    this.codControllerLazyProvider = codControllerLazyProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<AppStore> storeLazyProvider,
      Provider<ExitBlocker> exitBlockerProvider,
      Provider<MainController> mainControllerProvider,
      Provider<OutstandingCodController> codControllerLazyProvider,
      Provider<MainActivityPresenter> presenterProvider,
      Provider<MainNavigator> navigatorProvider) {
    return new MainActivity_MembersInjector(
        storeLazyProvider,
        exitBlockerProvider,
        mainControllerProvider,
        codControllerLazyProvider,
        presenterProvider,
        navigatorProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null target fails fast with NullPointerException, before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // DoubleCheck.lazy gives a Lazy that asks the provider only on its first get() and then
    // returns the cached object. Each activity therefore builds its store, exit blocker and
    // controllers at most once, and only if used.
    instance.storeLazy = DoubleCheck.lazy(storeLazyProvider);
    instance.exitBlocker = DoubleCheck.lazy(exitBlockerProvider);
    instance.mainController = DoubleCheck.lazy(mainControllerProvider);
    instance.codControllerLazy = DoubleCheck.lazy(codControllerLazyProvider);
    // Presenter and navigator are taken eagerly because onViewCreated and onStart use them
    // straight after injection.
    instance.presenter = presenterProvider.get();
    instance.navigator = navigatorProvider.get();
  }
}
