/*
 * Reads the hour and minute from a TimePicker with the getter that suits the running API level.
 * The deprecated getters cover devices below Marshmallow.
 */
package com.galdalin.driver2.utils.androids;

import android.annotation.SuppressLint;
import android.os.Build;
import android.widget.TimePicker;

@SuppressLint("NewApi")
public class TimePickerCompat {

    public static int getHour(TimePicker timePicker) {
        if (isEqualOrAboveM()) {
            // getHour and getMinute exist only from API 23 on, hence the runtime check and the
            // class-level lint suppression.
            return timePicker.getHour();
        }

        // The older getter returns an Integer, which is unboxed here.
        return timePicker.getCurrentHour();
    }

    public static int getMinute(TimePicker timePicker) {
        if (isEqualOrAboveM()) {
            return timePicker.getMinute();
        }

        return timePicker.getCurrentMinute();
    }

    private static boolean isEqualOrAboveM() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
