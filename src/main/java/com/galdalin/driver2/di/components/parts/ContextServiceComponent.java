/*
 * Exposes the alarm, vibration and connectivity services as getters, so components extending this
 * interface let dependents inject them.
 */
package com.galdalin.driver2.di.components.parts;

import android.app.AlarmManager;
import android.net.ConnectivityManager;

import com.galdalin.driver2.utils.androids.VibrateManager;

public interface ContextServiceComponent {
    AlarmManager alarmManager();
    VibrateManager vibrateManager();

    ConnectivityManager connectivityManager();
}
