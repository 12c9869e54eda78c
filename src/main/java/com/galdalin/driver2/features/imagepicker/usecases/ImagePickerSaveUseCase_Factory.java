/*
 * Dagger factory that builds a new ImagePickerSaveUseCase on each get(). It pulls a value from
 * both file-manager providers at that call, not when the factory is constructed.
 */
package com.galdalin.driver2.features.imagepicker.usecases;

import com.galdalin.driver2.utils.images.OrderProofImageFileManager;
import com.galdalin.driver2.utils.images.ReportImageFileManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImagePickerSaveUseCase_Factory implements Factory<ImagePickerSaveUseCase> {
  private final Provider<ReportImageFileManager> rFileManagerProvider;

  private final Provider<OrderProofImageFileManager> oFileManagerProvider;

  public ImagePickerSaveUseCase_Factory(
      Provider<ReportImageFileManager> rFileManagerProvider,
      Provider<OrderProofImageFileManager> oFileManagerProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored here and fails later, at get().
    assert rFileManagerProvider != null;
    this.rFileManagerProvider = rFileManagerProvider;
    assert oFileManagerProvider != null;
    this.oFileManagerProvider = oFileManagerProvider;
  }

  @Override
  public ImagePickerSaveUseCase get() {
    // Arguments follow the use case constructor: the report manager first, then the order-proof
    // manager.
    return new ImagePickerSaveUseCase(rFileManagerProvider.get(), oFileManagerProvider.get());
  }

  /**
   * Static shorthand for the constructor that adds no caching, so each get() on the result still
   * returns a new instance.
   */
  public static Factory<ImagePickerSaveUseCase> create(
      Provider<ReportImageFileManager> rFileManagerProvider,
      Provider<OrderProofImageFileManager> oFileManagerProvider) {
    return new ImagePickerSaveUseCase_Factory(rFileManagerProvider, oFileManagerProvider);
  }
}
