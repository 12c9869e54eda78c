/*
 * Dagger members injector that sets the presenter and the lazily obtained progress dialog on
 * OutstandingCodController.
 */
package com.galdalin.driver2.features.order;

import com.galdalin.driver2.features.order.presenter.OutstandingCodPresenter;
import com.galdalin.driver2.utils.ui.ProgressProvider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class OutstandingCodController_MembersInjector
    implements MembersInjector<OutstandingCodController> {
  private final Provider<OutstandingCodPresenter> presenterProvider;
  private final Provider<ProgressProvider> progressDialogProvider;

  public OutstandingCodController_MembersInjector(
      Provider<OutstandingCodPresenter> presenterProvider,
      Provider<ProgressProvider> progressDialogProvider) {
    // Only checked when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert progressDialogProvider != null;
    this.progressDialogProvider = progressDialogProvider;
  }

  public static MembersInjector<OutstandingCodController> create(
      Provider<OutstandingCodPresenter> presenterProvider,
      Provider<ProgressProvider> progressDialogProvider) {
    return new OutstandingCodController_MembersInjector(presenterProvider, progressDialogProvider);
  }

  @Override
  public void injectMembers(OutstandingCodController instance) {
    // A null instance is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    // The ProgressProvider is fetched on the controller's first get and reused after that.
    instance.progressDialog = DoubleCheck.lazy(progressDialogProvider);
  }
}
