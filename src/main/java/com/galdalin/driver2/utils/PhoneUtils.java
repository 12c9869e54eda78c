/*
 * Opens the dialer or an SMS composer for a number from the application context.
 * FLAG_ACTIVITY_NEW_TASK is required because startActivity is called outside any activity.
 */
package com.galdalin.driver2.utils;

import android.content.Intent;
import android.net.Uri;

import com.galdalin.driver2.DriverApp;

public class PhoneUtils {

    public static void call(String number) {
        // ACTION_CALL places the call directly rather than just showing the dialer, which needs
        // the CALL_PHONE permission.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        DriverApp.appContext().startActivity(intent);
    }

    public static void sms(String number) {
        String uri = "smsto:" + number;
        Intent smsIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse(uri));
        smsIntent.putExtra("compose_mode", true);
        smsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        DriverApp.appContext().startActivity(smsIntent);
    }
}
