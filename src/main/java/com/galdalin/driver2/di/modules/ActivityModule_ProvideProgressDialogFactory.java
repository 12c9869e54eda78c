/*
 * Adapts ActivityModule.provideProgressDialog to the Factory interface. Each get() builds a
 * separate dialog owned by the module's activity, so two injection sites never share one dialog.
 */
package com.galdalin.driver2.di.modules;

import android.app.ProgressDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideProgressDialogFactory implements Factory<ProgressDialog> {
  private final ActivityModule module;

  public ActivityModule_ProvideProgressDialogFactory(ActivityModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public ProgressDialog get() {  
    // The module always constructs the dialog, so this null check only guards against a changed
    // provider method.
    return Preconditions.checkNotNull(
        module.provideProgressDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor, building the factory from the module alone.
   */
  public static Factory<ProgressDialog> create(ActivityModule module) {  
    return new ActivityModule_ProvideProgressDialogFactory(module);
  }
}
