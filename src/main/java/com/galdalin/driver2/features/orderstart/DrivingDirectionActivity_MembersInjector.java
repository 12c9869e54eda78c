/*
 * Injects the single field of DrivingDirectionActivity. It wraps the ProgressProvider provider in
 * a Lazy, so the dialog helper is only built when the activity first asks for it.
 */
package com.galdalin.driver2.features.orderstart;

import com.galdalin.driver2.utils.ui.ProgressProvider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DrivingDirectionActivity_MembersInjector implements MembersInjector<DrivingDirectionActivity> {
  private final Provider<ProgressProvider> dialogLazyProvider;

  public DrivingDirectionActivity_MembersInjector(Provider<ProgressProvider> dialogLazyProvider) {
    assert dialogLazyProvider != null;
    this.dialogLazyProvider = dialogLazyProvider;
  }

  public static MembersInjector<DrivingDirectionActivity> create(
      Provider<ProgressProvider> dialogLazyProvider) {
    return new DrivingDirectionActivity_MembersInjector(dialogLazyProvider);
  }

  @Override
  public void injectMembers(DrivingDirectionActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // DoubleCheck.lazy caches the first get(), so repeated dialogLazy.get() calls return one
    // ProgressProvider; each injected activity gets its own Lazy.
    instance.dialogLazy = DoubleCheck.lazy(dialogLazyProvider);
  }
}
