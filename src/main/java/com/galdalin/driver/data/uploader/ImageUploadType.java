/*
 * Kinds of image an upload can be tagged with.
 */
package com.galdalin.driver.data.uploader;

public enum ImageUploadType {
    SIGNATURE,
    PHOTO,
    REPORT
}
