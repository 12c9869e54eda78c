/*
 * A dagger Factory that asks ActivityModule for a FragmentManager on every get and refuses null.
 */
package com.galdalin.driver2.di.modules;

import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the activity's support fragment manager.
 */
public final class ActivityModule_ProvideFragmentManagerFactory implements Factory<FragmentManager> {
  private final ActivityModule module;

  public ActivityModule_ProvideFragmentManagerFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FragmentManager get() {
    // A null from provideFragmentManager becomes a NullPointerException with this message, so
    // dependents never receive null.
    return Preconditions.checkNotNull(
        module.provideFragmentManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory for the component; each call returns a new factory over the same module.
   */
  public static Factory<FragmentManager> create(ActivityModule module) {
    return new ActivityModule_ProvideFragmentManagerFactory(module);
  }
}
