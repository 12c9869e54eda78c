/*
 * File helpers for the app: they save and load per-order signature bitmaps in the cache directory,
 * write bitmaps as JPEG, open files as streams and create files on demand. Signature files are
 * found by order key alone, so saveSignature and getSignatureBitmap must be given the same key to
 * reach the same file.
 */
package com.galdalin.driver2.utils.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.galdalin.driver.data.utils.Strings;
import com.galdalin.driver2.DriverApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import timber.log.Timber;

public class FileUtils {

    /**
     * The file name comes only from orderKey, so saving again for the same key writes over the
     * earlier signature.
     */
    public static File getSignatureFile(String orderKey) {
        return new File(DriverApp.appContext().getCacheDir(), Strings.format("signature_temp_%s", orderKey));
    }

    public static void saveSignature(Bitmap bitmap, final String orderKey) {
        FileUtils.saveBitmap(bitmap, getSignatureFile(orderKey));
    }

    public static Bitmap getSignatureBitmap(String orderKey) {
        // Returns null if the file is missing or cannot be decoded as an image.
        return BitmapFactory.decodeFile(getSignatureFile(orderKey).getPath());
    }

    public static void saveBitmap(Bitmap bitmap, File file) {
        // If the file cannot be created, nothing is written and the caller gets no signal.
        if (!createIfNotExist(file)) {
            return;
        }

        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Compresses as JPEG at quality 80, which drops any transparency in the bitmap.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (FileNotFoundException e) {
            Timber.e(e);
        } finally {
            // Runs on both the success and failure paths, including when the stream never opened
            // and out is still null.
            IoUtils.closeSilently(out);
        }
    }

    /**
     * Returns null when the file cannot be opened, so callers must check for null before reading.
     */
    public static InputStream asInputStream(File file) {
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            Timber.e(e);
        }

        return fileInputStream;
    }

    public static void deleteIfExist(File file) {
        if (file.exists()) {
            file.deleteOnExit();
        }
    }

    public static void deleteIfExist(List<File> files) {
        for (File file : files) {
            file.deleteOnExit();
        }
    }

    /**
     * Returns true when the file already existed or was just created. It returns false when
     * createNewFile reports failure or throws an IOException, which is logged.
     */
    public static boolean createIfNotExist(File file) {
        boolean exist = true;

        if (!file.exists()) {
            try {
                exist = file.createNewFile();
            } catch (IOException e) {
                Timber.e(e);
                exist = false;
            }
        }

        return exist;
    }
}
