/*
 * Dagger module that turns an injected Android Context into system services: three methods cast
 * the result of getSystemService for their key, and one wraps the vibrator service in the app's
 * VibrateManager. Each method looks the service up again on every call and holds no state.
 */
package com.galdalin.driver2.di.modules;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Vibrator;

import com.galdalin.driver2.utils.androids.VibrateManager;

import dagger.Module;
import dagger.Provides;

/**
 * provider for object fetch from context
 */
@Module
public class ContextServiceModule {

    /**
     * provide alarm manager
     */
    @Provides
    AlarmManager provideAlarmManager(Context context) {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    /**
     * provide vibrator
     */
    @Provides
    VibrateManager provideVibrateManager(Context context) {
        // Each call builds a new VibrateManager around the Vibrator from the given context.
        return new VibrateManager((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE));
    }

    /**
     * provide notification manager
     */
    @Provides
    NotificationManager provideNotificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * provide connectivity manager
     */
    @Provides
    ConnectivityManager provideConnectivityManager(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
