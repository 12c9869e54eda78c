/*
 * A dagger Factory that calls AppModule.provideRxBus on each get and rejects a null result.
 */
package com.galdalin.driver2.di.modules;

import com.galdalin.driver.data.utils.rx.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds a new bus on each get; the component caches it.
 */
public final class AppModule_ProvideRxBusFactory implements Factory<RxBus> {
  private final AppModule module;

  public AppModule_ProvideRxBusFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RxBus get() {
    // Any caching happens outside this class; this line calls the module every time.
    return Preconditions.checkNotNull(
        module.provideRxBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory for the component that wraps the module.
   */
  public static Factory<RxBus> create(AppModule module) {
    return new AppModule_ProvideRxBusFactory(module);
  }
}
