/*
 * Uploader base that takes one file and emits one string result.
 */
package com.galdalin.driver.data.uploader;

import java.io.File;

public abstract class SingleImageUploader implements ImageUploader<File, String> {

}
