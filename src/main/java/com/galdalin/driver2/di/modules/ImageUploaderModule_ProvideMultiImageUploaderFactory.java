/*
 * Dagger factory for MultiImageUploader: each get() resolves a SingleImageUploader from
 * uploaderProvider and hands it to ImageUploaderModule.provideMultiImageUploader, which wraps it
 * in a new MultiAwsS3ImageUploader.
 */
package com.galdalin.driver2.di.modules;

import com.galdalin.driver.data.uploader.MultiImageUploader;
import com.galdalin.driver.data.uploader.SingleImageUploader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageUploaderModule_ProvideMultiImageUploaderFactory implements Factory<MultiImageUploader> {
  private final ImageUploaderModule module;

  /**
   * Supplies the single-image uploader that the multi uploader is built on; it is asked once per
   * get().
   */
  private final Provider<SingleImageUploader> uploaderProvider;

  public ImageUploaderModule_ProvideMultiImageUploaderFactory(ImageUploaderModule module, Provider<SingleImageUploader> uploaderProvider) {  
    assert module != null;
    this.module = module;
    assert uploaderProvider != null;
    this.uploaderProvider = uploaderProvider;
  }

  @Override 
  public MultiImageUploader get() {  
    // A failure resolving the single uploader propagates out of get() before any multi uploader is
    // built.
    return Preconditions.checkNotNull(
        module.provideMultiImageUploader(uploaderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MultiImageUploader> create(ImageUploaderModule module, Provider<SingleImageUploader> uploaderProvider) {  
    return new ImageUploaderModule_ProvideMultiImageUploaderFactory(module, uploaderProvider);
  }
}
