/*
 * Sorts the screen density of the given Context into the LOW, MEDIUM or HIGH Resolution and
 * returns that bucket's id.
 */
package com.galdalin.driver2.utils.ui;

import android.content.Context;
import android.util.DisplayMetrics;

import com.galdalin.driver.data.model.auth.Resolution;

public class ResolutionProvider {

    private final Context context;

    public ResolutionProvider(Context context) {
        this.context = context;
    }

    public int getResolutionSize() {

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int density = dm.densityDpi;

        // Up to 120 dpi is LOW, 121 to 160 is MEDIUM, and anything above is HIGH; for example, 240
        // dpi returns the HIGH id.
        if (density <= 120) {
            return Resolution.LOW.getId();
        } else if (density > 120 && density <= 160) {
            return Resolution.MEDIUM.getId();
        } else {
            return Resolution.HIGH.getId();
        }
    }
}
