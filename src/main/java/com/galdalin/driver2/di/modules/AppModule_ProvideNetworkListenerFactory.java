/*
 * Adapts AppModule.provideNetworkListener to the Factory interface. Each get() builds a new
 * NetworkListener over the app Context.
 */
package com.galdalin.driver2.di.modules;

import com.galdalin.driver2.utils.NetworkListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideNetworkListenerFactory implements Factory<NetworkListener> {
  private final AppModule module;

  public AppModule_ProvideNetworkListenerFactory(AppModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public NetworkListener get() {  
    // A null result from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideNetworkListener(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor, building the factory from the module alone.
   */
  public static Factory<NetworkListener> create(AppModule module) {  
    return new AppModule_ProvideNetworkListenerFactory(module);
  }
}
