/*
 * Stores report photos in the cache directory, naming each one report_temp_ followed by its id.
 */
package com.galdalin.driver2.utils.images;

import android.content.Context;

public class ReportImageFileManager extends AbsImageFileManager {
    public ReportImageFileManager(Context appContext) {
        super("report_temp_%s", appContext);
    }
}
