/*
 * Dagger factory for FeatureToggleFactory. create() always returns one shared factory object,
 * while each get() builds a new FeatureToggleFactory with its own defaults.
 */
package com.galdalin.driver2.utils.firebase;

import dagger.internal.Factory;

public final class FeatureToggleFactory_Factory implements Factory<FeatureToggleFactory> {
  private static final FeatureToggleFactory_Factory INSTANCE = new FeatureToggleFactory_Factory();

  public FeatureToggleFactory_Factory() { }

  @Override
  public FeatureToggleFactory get() {
    return new FeatureToggleFactory();
  }

  public static Factory<FeatureToggleFactory> create() {
    return INSTANCE;
  }
}
