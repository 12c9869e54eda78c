/*
 * Dagger factory for ProofImageUploader: on each get() it resolves a SingleImageUploader and a
 * MultiImageUploader from its two providers and passes both to
 * ImageUploaderModule.provideProofImageUploader, which combines them into a new
 * TaskProofImageUploader.
 */
package com.galdalin.driver2.di.modules;

import com.galdalin.driver.data.manager.orderproof.ProofImageUploader;
import com.galdalin.driver.data.uploader.MultiImageUploader;
import com.galdalin.driver.data.uploader.SingleImageUploader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageUploaderModule_ProvideProofImageUploaderFactory implements Factory<ProofImageUploader> {
  private final ImageUploaderModule module;

  private final Provider<SingleImageUploader> singleImageUploaderProvider;

  /**
   * Resolved separately from singleImageUploaderProvider, so this class does nothing to make the
   * two uploaders share a single-image uploader.
   */
  private final Provider<MultiImageUploader> multiImageUploaderProvider;

  public ImageUploaderModule_ProvideProofImageUploaderFactory(ImageUploaderModule module, Provider<SingleImageUploader> singleImageUploaderProvider, Provider<MultiImageUploader> multiImageUploaderProvider) {  
    assert module != null;
    this.module = module;
    assert singleImageUploaderProvider != null;
    this.singleImageUploaderProvider = singleImageUploaderProvider;
    assert multiImageUploaderProvider != null;
    this.multiImageUploaderProvider = multiImageUploaderProvider;
  }

  @Override 
  public ProofImageUploader get() {  
    // Arguments are evaluated left to right, so the single uploader is requested first; both exist
    // before the module builds the proof uploader.
    return Preconditions.checkNotNull(
        module.provideProofImageUploader(singleImageUploaderProvider.get(), multiImageUploaderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProofImageUploader> create(ImageUploaderModule module, Provider<SingleImageUploader> singleImageUploaderProvider, Provider<MultiImageUploader> multiImageUploaderProvider) {  
    return new ImageUploaderModule_ProvideProofImageUploaderFactory(module, singleImageUploaderProvider, multiImageUploaderProvider);
  }
}
