/*
 * Vibrates the device for a given time, doing nothing on hardware without a vibrator.
 */
package com.galdalin.driver2.utils.androids;

import android.os.Vibrator;

public class VibrateManager {

    private Vibrator vibrator;

    public VibrateManager(Vibrator vibrator) {
        this.vibrator = vibrator;
    }

    public void vibrate(int timeMs) {
        if (vibrator.hasVibrator()) {
            // The int duration is widened to the long milliseconds that Vibrator.vibrate expects.
            vibrator.vibrate(timeMs);
        }
    }
}
