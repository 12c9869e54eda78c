/*
 * Process-wide holder of a single Gson. It is created on the first getInstance call and reused by
 * every later call.
 */
package com.galdalin.driver.data;

import com.google.gson.Gson;

public class GsonInstance {
    private static GsonInstance INSTANCE;

    public static GsonInstance getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new GsonInstance();
        }
        return INSTANCE;
    }

    private final Gson gson;

    private GsonInstance() {
        gson = new Gson();
    }

    public Gson getGson() {
        return gson;
    }
}
