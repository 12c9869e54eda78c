/*
 * Uploads the signature and proof photos for an order proof and returns a copy of the proof
 * parameter carrying their URLs. The two uploads are combined with zip, so the result appears only
 * once both have produced a value. The local image files are deleted only after that success. When
 * the parameter says no upload is needed, the original parameter is returned unchanged.
 */
package com.galdalin.driver2.features.upload;

import com.galdalin.driver.data.manager.orderproof.OrderProofUploadImageParameter;
import com.galdalin.driver.data.manager.orderproof.ProofImageUploader;
import com.galdalin.driver.data.model.orderproof.OrderProofParameter;
import com.galdalin.driver.data.model.orderproof.OrderProofUtils;
import com.galdalin.driver.data.uploader.ImageUploadType;
import com.galdalin.driver.data.uploader.MultiImageUploader;
import com.galdalin.driver.data.uploader.SingleImageUploader;
import com.galdalin.driver.data.utils.CollectionUtil;
import com.galdalin.driver2.utils.common.FileUtils;

import java.io.File;
import java.util.Collections;
import java.util.List;

import rx.Observable;

public class TaskProofImageUploader implements ProofImageUploader {

  private final SingleImageUploader imageUploader;
  private final MultiImageUploader multiImageUploader;
  /**
   * Passed to retry, which resubscribes up to this many times after an error, giving at most three
   * attempts per upload.
   */
  private final int UPLOAD_IMAGE_RETRY_LIMIT = 2;

  public TaskProofImageUploader(
      SingleImageUploader imageUploader,
      MultiImageUploader multiImageUploader) {
    this.imageUploader = imageUploader;
    this.multiImageUploader = multiImageUploader;
  }

  @Override
  public Observable<OrderProofParameter> uploadSignatureAndPhoto(
      OrderProofUploadImageParameter uploadImageParameter) {
    if (!uploadImageParameter.isNeedToUpload()) {
      // No files are uploaded or deleted on this path.
      return Observable.just(uploadImageParameter.getParameter());
    }

    OrderProofParameter parameter = uploadImageParameter.getParameter();
    File signature = uploadImageParameter.getSignatureFile();
    List<File> proofList = uploadImageParameter.getPhotoFile();
    String uploadIdentifier = OrderProofUtils.createFileName(parameter);

    Observable<String> uploadSingnature =
        imageUploader.upload(uploadIdentifier, signature, ImageUploadType.SIGNATURE)
            .retry(UPLOAD_IMAGE_RETRY_LIMIT);

    Observable<List<String>> uploadImages =
        Observable.just(proofList)
            .flatMap(files -> {
              // Photos are uploaded only when every file still exists. Otherwise the flatMap is
              // empty and switchIfEmpty substitutes an empty URL list, so zip still gets a value
              // and the proof is built without photos.
              if (CollectionUtil.all(files, File::exists)) {
                // A retry resubscribes to the whole batch, so photos that succeeded before the
                // failure are uploaded again.
                return multiImageUploader.upload(uploadIdentifier, files, ImageUploadType.PHOTO).retry(2);
              }
              return Observable.empty();
            })
            .switchIfEmpty(Observable.just(Collections.emptyList()));

    Observable<OrderProofParameter> uploadObservable =
        Observable.zip(uploadSingnature, uploadImages, (signatureUrl, imageUrls) -> {
          return OrderProofParameter.newBuilder(parameter)
              .withRecipientSignature(signatureUrl)
              .withRecipientPhoto(imageUrls)
              .build();
        });

    return uploadObservable.doOnNext(it -> {
      FileUtils.deleteIfExist(signature);
      FileUtils.deleteIfExist(proofList);
    });
  }
}
