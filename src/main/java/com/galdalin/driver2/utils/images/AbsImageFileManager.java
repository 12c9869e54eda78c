/*
 * Maps an id to an image file directly inside the app cache directory and saves bitmaps there.
 * Subclasses supply the file-name pattern.
 */
package com.galdalin.driver2.utils.images;

import android.content.Context;
import android.graphics.Bitmap;

import com.galdalin.driver.data.utils.Strings;
import com.galdalin.driver2.utils.common.FileUtils;

import java.io.File;

public abstract class AbsImageFileManager {
    private final String dir;

    private final Context appContext;

    public AbsImageFileManager(String dir, Context appContext) {
        this.dir = dir;
        this.appContext = appContext;
    }

    protected File getDir() {
        return appContext.getCacheDir();
    }

    /**
     * The pattern is filled in with id, so the pattern report_temp_%s and the id 42 give
     * report_temp_42 in the cache directory.
     */
    public File get(String id) {
        return new File(appContext.getCacheDir(), Strings.format(dir, id));
    }

    public void save(Bitmap bitmap, String id) {
        FileUtils.saveBitmap(bitmap, this.get(id));
    }
}
