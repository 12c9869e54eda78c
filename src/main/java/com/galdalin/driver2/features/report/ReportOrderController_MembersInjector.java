/*
 * Fills the injected fields of ReportOrderController from five providers. adapter, presenter and
 * navigator each get an instance at injection time. dialogLazy and rxBusLazy are wrapped in
 * DoubleCheck.lazy, so their provider is called only on the first get and that result is reused
 * afterwards. create is a static shortcut for the constructor.
 */
package com.galdalin.driver2.features.report;

import com.galdalin.driver.data.utils.rx.RxBus;
import com.galdalin.driver2.features.report.adapter.ReportListAdapter;
import com.galdalin.driver2.navigator.MainNavigator;
import com.galdalin.driver2.utils.ui.ProgressProvider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ReportOrderController_MembersInjector
    implements MembersInjector<ReportOrderController> {
  private final Provider<ReportListAdapter> adapterProvider;

  private final Provider<ReportOrderPresenter> presenterProvider;

  private final Provider<MainNavigator> navigatorProvider;

  private final Provider<ProgressProvider> dialogLazyProvider;

  private final Provider<RxBus> rxBusLazyProvider;

  public ReportOrderController_MembersInjector(
      Provider<ReportListAdapter> adapterProvider,
      Provider<ReportOrderPresenter> presenterProvider,
      Provider<MainNavigator> navigatorProvider,
      Provider<ProgressProvider> dialogLazyProvider,
      Provider<RxBus> rxBusLazyProvider) {
    // These asserts only run when JVM assertions are enabled; otherwise a null provider gets
    // through and fails later in injectMembers.
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert dialogLazyProvider != null;
    this.dialogLazyProvider = dialogLazyProvider;
    assert rxBusLazyProvider != null;
    this.rxBusLazyProvider = rxBusLazyProvider;
  }

  public static MembersInjector<ReportOrderController> create(
      Provider<ReportListAdapter> adapterProvider,
      Provider<ReportOrderPresenter> presenterProvider,
      Provider<MainNavigator> navigatorProvider,
      Provider<ProgressProvider> dialogLazyProvider,
      Provider<RxBus> rxBusLazyProvider) {
    return new ReportOrderController_MembersInjector(
        adapterProvider, presenterProvider, navigatorProvider, dialogLazyProvider, rxBusLazyProvider);
  }

  @Override
  public void injectMembers(ReportOrderController instance) {
    // A null instance is rejected before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.adapter = adapterProvider.get();
    instance.presenter = presenterProvider.get();
    instance.navigator = navigatorProvider.get();
    // Each injection creates a new Lazy, so two controllers share a ProgressProvider only if the
    // provider itself returns the same instance.
    instance.dialogLazy = DoubleCheck.lazy(dialogLazyProvider);
    instance.rxBusLazy = DoubleCheck.lazy(rxBusLazyProvider);
  }
}
