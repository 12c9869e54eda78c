/*
 * Maps an image upload type to the file-name ending appended to an object key.
 */
package com.galdalin.driver2.features.upload;

import com.galdalin.driver.data.uploader.ImageUploadType;

class SuffixFactory {

  static String getSuffix(ImageUploadType imageUploadType) {
    // A null type throws NullPointerException; any other type than signature or photo gets a name
    // stamped with the current milliseconds.
    switch (imageUploadType) {
      case SIGNATURE:
        return "_signature.jpg";
      case PHOTO:
        return "_photo.jpg";
      default:
        return System.currentTimeMillis() + "_report_photo" + ".jpg";
    }
  }
}
