/*
 * Uploader base that takes a list of files and emits a list of strings.
 */
package com.galdalin.driver.data.uploader;

import java.io.File;
import java.util.List;

public abstract class MultiImageUploader implements ImageUploader<List<File>, List<String>> {
}
