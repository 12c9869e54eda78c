/*
 * Fills an already built PendingTaskController's adapter and presenter fields, drawing one value
 * from each provider per injectMembers call. Construction comes first, and injection has to happen
 * before the controller uses either field.
 */
package com.galdalin.driver2.features.pendingtask;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the controller's adapter and presenter from their providers after it is constructed.
 */
public final class PendingTaskController_MembersInjector implements MembersInjector<PendingTaskController> {
  private final Provider<PendingTaskAdapter> adapterProvider;

  private final Provider<PendingTaskPresenter> presenterProvider;

  public PendingTaskController_MembersInjector(
      Provider<PendingTaskAdapter> adapterProvider,
      Provider<PendingTaskPresenter> presenterProvider) {
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PendingTaskController instance) {
    // A null target is refused with an explicit NullPointerException before any provider is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The adapter is assigned before the presenter. Calling injectMembers again replaces both with
    // fresh provider results.
    instance.adapter = adapterProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<PendingTaskController> create(
      Provider<PendingTaskAdapter> adapterProvider,
      Provider<PendingTaskPresenter> presenterProvider) {
    return new PendingTaskController_MembersInjector(adapterProvider, presenterProvider);
  }
}
