/*
 * Uploads a list of images one after another through a single-image uploader and emits all
 * resulting URLs as one list, in input order. Each file's key is made unique by appending its list
 * position to the shared identifier.
 */
package com.galdalin.driver2.features.upload;

import com.galdalin.driver.data.uploader.ImageUploadType;
import com.galdalin.driver.data.uploader.MultiImageUploader;
import com.galdalin.driver.data.uploader.SingleImageUploader;
import com.galdalin.driver.data.utils.CollectionUtil;
import com.galdalin.driver.data.utils.Strings;

import java.io.File;
import java.util.List;

import rx.Observable;

public class MultiAwsS3ImageUploader extends MultiImageUploader {

  private final SingleImageUploader uploader;

  public MultiAwsS3ImageUploader(SingleImageUploader uploader) {
    this.uploader = uploader;
  }

  @Override
  public Observable<List<String>> upload(String identifier, List<File> images, ImageUploadType type) {
    // An empty image list completes at once, and toList then emits an empty list.
    return Observable.from(CollectionUtil.makeIndexed(images))
        .concatMap(it -> {
          int position = it.first;
          File imageFile = it.second;
          return uploader.upload(createIdentifier(identifier, position), imageFile, type);
        })
        .toList();
  }

  private String createIdentifier(String identifier, int position) {
    // Example: "abc" and 2 give "abc_2", and the delegate then appends its own suffix.
    return Strings.format("%s_%d", identifier, position);
  }
}
