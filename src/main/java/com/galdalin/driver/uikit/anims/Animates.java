/*
 * Fades a view in or out over 200 ms, making it visible before a fade-in and hiding it only once a
 * fade-out has finished.
 */
package com.galdalin.driver.uikit.anims;

import android.support.v4.view.ViewCompat;
import android.view.View;

public class Animates {

    public static void visibility(View v, boolean visible) {

        if (visible)
            ViewCompat.setAlpha(v, 0f);

        if (visible)
            v.setVisibility(View.VISIBLE);

        ViewCompat.animate(v)
                .setDuration(200)
                .alpha(visible ? 1f : 0f)
                .withEndAction(() -> {
                    // GONE waits for the end action so the fade-out stays on screen while it runs.
                    if (!visible)
                        v.setVisibility(View.GONE);
                });
    }
}
