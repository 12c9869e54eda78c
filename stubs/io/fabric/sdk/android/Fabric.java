// Stand-in for Fabric: keeps the kits it is started with; no vendor service is reached.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;
import java.util.List;

public class Fabric {

    private static volatile Fabric singleton;

    private final List<Kit> kits;

    private Fabric(Kit... kits) {
        this.kits = Arrays.asList(kits);
    }

    public static Fabric with(Context context, Kit... kits) {
        if (singleton == null) {
            singleton = new Fabric(kits);
            Log.i("Fabric", "Initialized with " + singleton.kits);
        }
        return singleton;
    }

    public static boolean isInitialized() {
        return singleton != null;
    }

    /**
     * The kit of the given type that Fabric was started with, or null.
     */
    public static <T extends Kit> T getKit(Class<T> type) {
        // Before Fabric.with, real Fabric's getKit throws IllegalStateException; this stub returns
        // null.
        if (singleton != null) {
            for (Kit kit : singleton.kits) {
                if (type.isInstance(kit)) {
                    return type.cast(kit);
                }
            }
        }
        return null;
    }
}
