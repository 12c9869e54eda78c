/*
 * Uploads one image file to a fixed S3 bucket and emits the URL it will be served from. Calling
 * the three-argument upload only builds an Observable. Subscribing does the work: it lazily
 * creates the shared TransferManager under a lock, starts the transfer, blocks until it finishes,
 * logs progress, then emits the URL and completes. The type-based overload only maps the image
 * type to a file-name suffix through SuffixFactory.
 */
package com.galdalin.driver2.features.upload;

import android.content.Context;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.s3.transfermanager.TransferManager;
import com.amazonaws.mobileconnectors.s3.transfermanager.Upload;
import com.amazonaws.mobileconnectors.s3.transfermanager.model.UploadResult;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.model.ObjectMetadata;
import com.galdalin.driver.data.uploader.ImageUploadType;
import com.galdalin.driver.data.uploader.SingleImageUploader;
import com.galdalin.driver.data.utils.Strings;
import com.galdalin.driver2.utils.common.FileUtils;
import com.galdalin.driver2.utils.common.Preconditions;

import java.io.File;
import java.io.InputStream;

import rx.Emitter;
import rx.Observable;

import timber.log.Timber;

public class AwsS3ImageUploader extends SingleImageUploader {

  /**
   * Application context handed to the Cognito credentials provider when the TransferManager is
   * first built.
   */
  private final Context context;

  /**
   * Created on the first upload and reused afterwards; it is only touched inside the synchronized
   * upload helper, so concurrent subscribers never build two.
   */
  private TransferManager transferManager;

  public AwsS3ImageUploader(Context context) {
    this.context = context;
  }

  /**
   * Builds a new credentials provider and TransferManager on every call; upload creates it once
   * and shares it between uploads.
   */
  private TransferManager initiateTransferManager() {
    // The caching provider obtains credentials for the given identity pool in the US East 1
    // region.
    CognitoCachingCredentialsProvider credentialProvider = new CognitoCachingCredentialsProvider(
        context,
        "us-east-1:YOUR_IDENTITY_POOL_ID", // Identity pool ID
        Regions.US_EAST_1);

    return new TransferManager(credentialProvider);
  }

  /**
   * Synchronized so the null check and creation of transferManager happen as one step; it returns
   * as soon as the transfer is started, not when it ends.
   */
  private synchronized Upload upload(
      String bucketName,
      String objectKey,
      InputStream input,
      ObjectMetadata metadata) {

    if (transferManager == null) {
      transferManager = initiateTransferManager();
    }
    return transferManager.upload(bucketName, objectKey, input, metadata);
  }

  @Override
  public Observable<String> upload(String identifier, File file, ImageUploadType type) {
    // Example: identifier "order1" with SIGNATURE becomes object key "order1_signature.jpg".
    return upload(identifier, file, SuffixFactory.getSuffix(type));
  }

  public Observable<String> upload(String identifier, File file, String suffix) {
    // Checked when the Observable is built, so a null file fails before anything is returned
    // rather than inside the subscription.
    Preconditions.checkNotNull(file);
    // Nothing runs until subscription, and each subscription, such as one made by retry, starts a
    // fresh upload of the same file.
    return Observable.fromEmitter(emitter -> {

      ObjectMetadata objectMetadata = new ObjectMetadata();
      objectMetadata.setContentType("image/jpg");

      final String imageName = Strings.format("%s%s", identifier, suffix);

      final Upload upload =
          upload("example-user-uploads",  // Bucket name
              imageName,  // Object key
              FileUtils.asInputStream(file), objectMetadata);

      // Blocks until the upload has finished
      UploadResult result;
      try {
        result = upload.waitForUploadResult();
      } catch (InterruptedException e) {
        result = null;
        emitter.onError(e);
      }

      Timber.d("Uploading: " + identifier);
      final long totalAmount = upload.getProgress().getTotalBytesToTransfer();
      while (!upload.isDone()) {
        final long soFarProgress = upload.getProgress().getBytesTransferred();
        final int progress = (int) (soFarProgress * 100 / totalAmount);
        Timber.d("Upload progress:" + soFarProgress + "/" + totalAmount + "*100 = " + progress);
      }

      // The URL is built from the object key alone, not from anything S3 returns; it stays null
      // when waiting for the result was interrupted.
      String resultUrl = null;
      if(result != null) {
        resultUrl = "https://s3-ap-southeast-1.amazonaws.com/example-user-uploads/" + imageName;
        Timber.d("Result:" + resultUrl);
      }
      emitter.onNext(resultUrl);
      emitter.onCompleted();
    }, Emitter.BackpressureMode.LATEST);
  }
}
