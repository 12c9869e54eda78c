/*
 * Dagger factory for SingleImageUploader: each get() takes a Context from contextProvider and
 * passes it to ImageUploaderModule.provideImageUploader, which builds a new AwsS3ImageUploader
 * around that context.
 */
package com.galdalin.driver2.di.modules;

import android.content.Context;

import com.galdalin.driver.data.uploader.SingleImageUploader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageUploaderModule_ProvideImageUploaderFactory implements Factory<SingleImageUploader> {
  private final ImageUploaderModule module;

  /**
   * Resolved anew on every get(), never stored as a Context.
   */
  private final Provider<Context> contextProvider;

  public ImageUploaderModule_ProvideImageUploaderFactory(ImageUploaderModule module, Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override 
  public SingleImageUploader get() {  
    // The factory keeps neither the context nor the uploader, so two get() calls give two
    // uploaders.
    return Preconditions.checkNotNull(
        module.provideImageUploader(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SingleImageUploader> create(ImageUploaderModule module, Provider<Context> contextProvider) {  
    return new ImageUploaderModule_ProvideImageUploaderFactory(module, contextProvider);
  }
}
