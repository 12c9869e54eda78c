/*
 * Dagger factory that creates a new PickupFirstLegUseCase on each get(). It resolves the data
 * manager, the task store and the parameter factory from their providers at that moment.
 */
package com.galdalin.driver2.features.imagepicker.usecases;

import com.galdalin.driver.data.manager.orderproof.OrderProofDataManager;
import com.galdalin.driver.data.storages.databases.tasks.TaskStore;
import com.galdalin.driver2.features.orderproof.OrderProofUploadImageParameterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PickupFirstLegUseCase_Factory implements Factory<PickupFirstLegUseCase> {
  private final Provider<OrderProofDataManager> mProvider;

  private final Provider<TaskStore> storeProvider;

  private final Provider<OrderProofUploadImageParameterFactory> fProvider;

  public PickupFirstLegUseCase_Factory(
      Provider<OrderProofDataManager> mProvider,
      Provider<TaskStore> storeProvider,
      Provider<OrderProofUploadImageParameterFactory> fProvider) {
    // The asserts are active only with assertions enabled. In normal runs a null provider is
    // stored and surfaces as a NullPointerException when get() calls it.
    assert mProvider != null;
    this.mProvider = mProvider;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
    assert fProvider != null;
    this.fProvider = fProvider;
  }

  @Override
  public PickupFirstLegUseCase get() {
    // Arguments follow the constructor order: manager, store, then parameter factory.
    return new PickupFirstLegUseCase(mProvider.get(), storeProvider.get(), fProvider.get());
  }

  /**
   * Wraps the constructor without caching, so every get() still builds a separate use case.
   */
  public static Factory<PickupFirstLegUseCase> create(
      Provider<OrderProofDataManager> mProvider,
      Provider<TaskStore> storeProvider,
      Provider<OrderProofUploadImageParameterFactory> fProvider) {
    return new PickupFirstLegUseCase_Factory(mProvider, storeProvider, fProvider);
  }
}
