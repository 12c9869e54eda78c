/*
 * Fills SideController's four injected fields from providers. The providers are stored at
 * construction, and each injectMembers call asks them for fresh values. The progress dialog is the
 * exception: it is wrapped as a Lazy, so nothing is created until the controller first calls
 * get().
 */
package com.galdalin.driver2.features.main;

import com.galdalin.driver.data.utils.rx.RxBus;
import com.galdalin.driver2.navigator.MainNavigator;
import com.galdalin.driver2.utils.ui.ProgressProvider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SideController_MembersInjector implements MembersInjector<SideController> {
  private final Provider<SidePresenter> presenterProvider;
  private final Provider<MainNavigator> navigatorProvider;
  private final Provider<ProgressProvider> dialogLazyProvider;
  private final Provider<RxBus> rxBusProvider;

  public SideController_MembersInjector(
      Provider<SidePresenter> presenterProvider,
      Provider<MainNavigator> navigatorProvider,
      Provider<ProgressProvider> dialogLazyProvider,
      Provider<RxBus> rxBusProvider) {
    // These asserts check nothing unless the JVM runs with assertions enabled, so a null provider
    // can slip through and fail later in injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert dialogLazyProvider != null;
    this.dialogLazyProvider = dialogLazyProvider;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
  }

  public static MembersInjector<SideController> create(
      Provider<SidePresenter> presenterProvider,
      Provider<MainNavigator> navigatorProvider,
      Provider<ProgressProvider> dialogLazyProvider,
      Provider<RxBus> rxBusProvider) {
    return new SideController_MembersInjector(
        presenterProvider, navigatorProvider, dialogLazyProvider, rxBusProvider);
  }

  @Override
  public void injectMembers(SideController instance) {
    // A null target fails at once rather than on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.navigator = navigatorProvider.get();
    // DoubleCheck.lazy calls the provider once on the first get() and hands back the same instance
    // afterwards.
    instance.dialogLazy = DoubleCheck.lazy(dialogLazyProvider);
    instance.rxBus = rxBusProvider.get();
  }
}
