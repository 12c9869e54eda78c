/*
 * A thin wrapper over BitmapFactory.decodeFile that decodes at full size with default options.
 */
package com.galdalin.driver2.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Reads image files into bitmaps.
 */
public class BitmapUtils {

    /**
     * Decodes the file at the path; null when it cannot be decoded.
     */
    public static Bitmap getBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }
}
