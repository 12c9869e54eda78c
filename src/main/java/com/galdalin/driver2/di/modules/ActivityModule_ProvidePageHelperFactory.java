/*
 * Adapts ActivityModule.providePageHelper to the Factory interface. Each get() delegates to
 * PageHelper.getDefault() through the module.
 */
package com.galdalin.driver2.di.modules;

import com.galdalin.driver2.utils.recyclerviews.PageHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvidePageHelperFactory implements Factory<PageHelper> {
  private final ActivityModule module;

  public ActivityModule_ProvidePageHelperFactory(ActivityModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public PageHelper get() {  
    // Fails with a NullPointerException and this message if getDefault ever yields null.
    return Preconditions.checkNotNull(
        module.providePageHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor; only the module is needed because the provider takes no
   * arguments.
   */
  public static Factory<PageHelper> create(ActivityModule module) {  
    return new ActivityModule_ProvidePageHelperFactory(module);
  }
}
