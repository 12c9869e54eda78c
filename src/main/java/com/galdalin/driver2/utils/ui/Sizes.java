/*
 * Screen-size helpers: one reads the whole display from system resources, and the other converts
 * dp to pixels using the app context's density.
 */
package com.galdalin.driver2.utils.ui;

import android.content.res.Resources;
import android.util.Pair;

import com.galdalin.driver2.DriverApp;

public class Sizes {

    /**
     * Use only if no context
     */
    public static Pair<Integer, Integer> getWindowSize() {
        // Resources.getSystem describes the whole display, not this app's window, and ignores the
        // app's own configuration.
        return Pair.create(Resources.getSystem().getDisplayMetrics().widthPixels,
          Resources.getSystem().getDisplayMetrics().heightPixels);
    }

    public static float dp2px(float dp) {
        // Example: a density of 2.0 turns 16 dp into 32.0 px; the result is not rounded.
        float scale = DriverApp.appContext().getResources().getDisplayMetrics().density;
        return scale * dp;
    }
}
