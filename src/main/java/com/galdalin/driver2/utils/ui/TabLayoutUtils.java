/*
 * Draws thin gray dividers between the tabs of a TabLayout by styling the LinearLayout that is its
 * first child.
 */
package com.galdalin.driver2.utils.ui;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.design.widget.TabLayout;
import android.widget.LinearLayout;

import com.galdalin.driver.R;
import com.galdalin.driver2.DriverApp;

public class TabLayoutUtils {

    public static void setDivider(TabLayout tabLayout) {
        GradientDrawable verticalBorder = new GradientDrawable();
        verticalBorder.setColor(Color.GRAY);
        // The 1x1 size gives the drawable an intrinsic width of one pixel, which the strip uses as
        // the divider width.
        verticalBorder.setSize(1, 1);
        // Throws ClassCastException if the first child is not a LinearLayout.
        LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
        tabStrip.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // In a horizontal strip, this padding shortens each divider at its top and bottom.
        tabStrip.setDividerPadding(DriverApp.appContext().getResources().getDimensionPixelSize(R.dimen.spacing_double));
        tabStrip.setDividerDrawable(verticalBorder);
    }

}
