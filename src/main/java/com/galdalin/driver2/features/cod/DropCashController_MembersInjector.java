/*
 * Fills the adapter and presenter fields of a DropCashController that already exists, calling each
 * provider once per injectMembers. The controller must be constructed first and injected before
 * anything reads those fields.
 */
package com.galdalin.driver2.features.cod;

import com.galdalin.driver2.features.cod.adapter.DropCashRecyclerAdapter;
import com.galdalin.driver2.features.cod.presenter.DropCashPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the controller's adapter and presenter from their providers after it is constructed.
 */
public final class DropCashController_MembersInjector implements MembersInjector<DropCashController> {
  private final Provider<DropCashRecyclerAdapter> adapterProvider;

  private final Provider<DropCashPresenter> presenterProvider;

  public DropCashController_MembersInjector(
      Provider<DropCashRecyclerAdapter> adapterProvider,
      Provider<DropCashPresenter> presenterProvider) {
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(DropCashController instance) {
    // Rejects a null target up front with a clear message, before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The adapter is set before the presenter. A repeated injectMembers call fetches new values
    // from the providers and overwrites the earlier ones.
    instance.adapter = adapterProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<DropCashController> create(
      Provider<DropCashRecyclerAdapter> adapterProvider,
      Provider<DropCashPresenter> presenterProvider) {
    return new DropCashController_MembersInjector(adapterProvider, presenterProvider);
  }
}
