/*
 * Builds a ProgressProvider that receives its ProgressDialog lazily, so no dialog is requested
 * until the provider first asks for one.
 */
package com.galdalin.driver2.utils.ui;

import android.app.ProgressDialog;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgressProvider_Factory implements Factory<ProgressProvider> {
  private final Provider<ProgressDialog> progressDialogProvider;

  public ProgressProvider_Factory(Provider<ProgressDialog> progressDialogProvider) {
    assert progressDialogProvider != null;
    this.progressDialogProvider = progressDialogProvider;
  }

  @Override
  public ProgressProvider get() {
    // DoubleCheck.lazy calls the dialog provider at most once per Lazy and returns that same
    // dialog afterwards. Each get() wraps the provider in a new Lazy.
    return new ProgressProvider(DoubleCheck.lazy(progressDialogProvider));
  }

  public static Factory<ProgressProvider> create(Provider<ProgressDialog> progressDialogProvider) {
    return new ProgressProvider_Factory(progressDialogProvider);
  }
}
