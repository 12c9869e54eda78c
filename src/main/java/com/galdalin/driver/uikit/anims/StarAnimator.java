/*
 * Pops each child of the group in, from invisible and zero size to full opacity at a random scale,
 * using an overshoot curve and start times staggered by child index.
 */
package com.galdalin.driver.uikit.anims;

import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;

public class StarAnimator {

    public static void animateStars(ViewGroup starViewGroup) {
        Interpolator interpolator = new OvershootInterpolator();

        for (int i = 0; i < starViewGroup.getChildCount(); i++) {
            // Set initial state of view
            final View starIcon = starViewGroup.getChildAt(i);
            ViewCompat.setAlpha(starIcon, 0);
            ViewCompat.setScaleX(starIcon, 0);
            ViewCompat.setScaleY(starIcon, 0);

            // Math.random gives a value in [0, 1), so the scale lands in [0.4, 1); a draw of 0.25
            // is raised to 0.4.
            final float randomScale = Math.max((float) Math.random(), 0.4f);
            // Each child starts 100 ms after the one before it; the fourth child (i = 3) waits 300
            // ms.
            ViewCompat.animate(starIcon)
                    .setInterpolator(interpolator)
                    .setStartDelay(i * 100)
                    .scaleX(randomScale)
                    .scaleY(randomScale)
                    .alpha(1);
        }
    }

}
