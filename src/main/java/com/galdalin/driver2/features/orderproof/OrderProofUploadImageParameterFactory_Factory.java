/*
 * Dagger Factory that builds OrderProofUploadImageParameterFactory from an injected provider of
 * OrderProofImageFileManager.
 */
package com.galdalin.driver2.features.orderproof;

import com.galdalin.driver2.utils.images.OrderProofImageFileManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderProofUploadImageParameterFactory_Factory implements Factory<OrderProofUploadImageParameterFactory> {
  private final Provider<OrderProofImageFileManager> proofFileManagerProvider;

  public OrderProofUploadImageParameterFactory_Factory(Provider<OrderProofImageFileManager> proofFileManagerProvider) {
    // The assert runs only when JVM assertions are enabled.
    assert proofFileManagerProvider != null;
    this.proofFileManagerProvider = proofFileManagerProvider;
  }

  @Override
  public OrderProofUploadImageParameterFactory get() {
    // Every call makes a new instance and asks the provider again for its file manager.
    return new OrderProofUploadImageParameterFactory(proofFileManagerProvider.get());
  }

  /**
   * Static entry point that wraps the given provider in a new factory.
   */
  public static Factory<OrderProofUploadImageParameterFactory> create(Provider<OrderProofImageFileManager> proofFileManagerProvider) {
    return new OrderProofUploadImageParameterFactory_Factory(proofFileManagerProvider);
  }
}
