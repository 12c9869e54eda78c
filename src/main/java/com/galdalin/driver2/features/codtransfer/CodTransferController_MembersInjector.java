/*
 * Sets a CodTransferController's rxBus, presenter and lazyProgress fields from their providers.
 * The bus and presenter are fetched on each injectMembers call. The progress provider is wrapped
 * in DoubleCheck.lazy, so the ProgressProvider is obtained on the first get and the same instance
 * is returned after that.
 */
package com.galdalin.driver2.features.codtransfer;

import com.galdalin.driver.data.utils.rx.RxBus;
import com.galdalin.driver2.features.codtransfer.presenter.CodTransferPresenter;
import com.galdalin.driver2.utils.ui.ProgressProvider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class CodTransferController_MembersInjector implements MembersInjector<CodTransferController> {
  private final Provider<RxBus> rxBusProvider;

  private final Provider<CodTransferPresenter> presenterProvider;

  private final Provider<ProgressProvider> progressProvider;

  public CodTransferController_MembersInjector(
      Provider<RxBus> rxBusProvider,
      Provider<CodTransferPresenter> presenterProvider,
      Provider<ProgressProvider> progressProvider) {
    // These asserts only run when assertions are enabled; otherwise null providers are stored as
    // given.
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert progressProvider != null;
    this.progressProvider = progressProvider;
  }

  @Override
  public void injectMembers(CodTransferController instance) {
    // A null instance is rejected with NullPointerException before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.rxBus = rxBusProvider.get();
    instance.presenter = presenterProvider.get();
    // Each injection makes its own Lazy, so two controllers share a ProgressProvider only if the
    // provider itself returns the same one.
    instance.lazyProgress = DoubleCheck.lazy(progressProvider);
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static MembersInjector<CodTransferController> create(
      Provider<RxBus> rxBusProvider,
      Provider<CodTransferPresenter> presenterProvider,
      Provider<ProgressProvider> progressProvider) {
    return new CodTransferController_MembersInjector(rxBusProvider, presenterProvider, progressProvider);
  }
}
