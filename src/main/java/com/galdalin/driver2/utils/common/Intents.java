/*
 * Opens a URL in whatever app on the device handles ACTION_VIEW for it.
 */
package com.galdalin.driver2.utils.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class Intents {

    public static void viewAction(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Throws ActivityNotFoundException if no installed app can handle the URI.
        context.startActivity(intent);
    }
}
