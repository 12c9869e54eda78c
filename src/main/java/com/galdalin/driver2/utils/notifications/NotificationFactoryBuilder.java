/*
 * Base notification builders shared with the factory subclasses through inheritance. Each returns
 * a NotificationCompat.Builder that callers extend with a title, text and actions before build().
 */
package com.galdalin.driver2.utils.notifications;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;

import com.galdalin.driver.R;

import static com.galdalin.driver2.DriverApp.appContext;

class NotificationFactoryBuilder {

    static NotificationCompat.BigTextStyle bigStyle(String content) {
        return new NotificationCompat.BigTextStyle().bigText(content);
    }

    static NotificationCompat.Builder success() {
        Context context = appContext();
        return new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_check_filled)
                .setColor(ContextCompat.getColor(context, R.color.colorAccent))
                .setContentIntent(createAppPendingIntent(context))
                .setAutoCancel(true)
                .setOngoing(false);
    }

    static NotificationCompat.Builder progress() {
        Context context = appContext();
        return new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_action_upload)
                .setColor(ContextCompat.getColor(context, R.color.colorAccent))
                .setContentIntent(createAppPendingIntent(context))
                .setOngoing(true)
                .setProgress(100, 100, true);
    }

    static NotificationCompat.Builder fail() {
        Context context = appContext();
        // Same shape as success() but with the error icon and red colour.
        return new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_error_white)
                .setColor(ContextCompat.getColor(context, R.color.red))
                .setContentIntent(createAppPendingIntent(context))
                .setAutoCancel(true)
                .setOngoing(false);
    }

    static PendingIntent createAppPendingIntent(Context context) {
        // Wraps an empty Intent with request code 0 and no flags; all three builders use it as the
        // default tap target, which callers may replace.
        return PendingIntent.getActivity(context, 0, new Intent(), 0);
    }
}
