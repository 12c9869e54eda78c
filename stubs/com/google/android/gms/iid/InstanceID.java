// Stand-in for Google Play Services' InstanceID: a token per sender and scope, made once per install, kept in SharedPreferences.
package com.google.android.gms.iid;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.io.IOException;
import java.util.UUID;

public class InstanceID {
    private final SharedPreferences prefs;

    private InstanceID(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("com.google.android.gms.iid", Context.MODE_PRIVATE);
    }

    public static InstanceID getInstance(Context context) {
        return new InstanceID(context);
    }

    public String getToken(String authorizedEntity, String scope, Bundle extras) throws IOException {
        synchronized (InstanceID.class) {
            String key = "token|" + authorizedEntity + "|" + scope;
            String token = prefs.getString(key, null);
            if (token == null) {
                // The token is a local random UUID, where the real InstanceID gets it from the
                // server for that sender.
                token = UUID.randomUUID().toString();
                if (!prefs.edit().putString(key, token).commit()) {
                    throw new IOException("Could not store the instance id token");
                }
            }
            return token;
        }
    }
}
