// Stand-in for Fabric Answers: keeps the custom events it is given in memory and writes them to the log.
package com.crashlytics.android.answers;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

public class Answers extends Kit {

    public final List<CustomEvent> events = new CopyOnWriteArrayList<>();

    /**
     * The Answers kit Fabric was started with (null before Fabric.with).
     */
    public static Answers getInstance() {
        return Fabric.getKit(Answers.class);
    }

    public void logCustom(CustomEvent event) {
        events.add(event);
        Log.i("Answers", event.toString());
    }
}
