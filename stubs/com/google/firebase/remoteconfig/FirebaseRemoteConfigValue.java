// Stand-in for Firebase Remote Config's FirebaseRemoteConfigValue: one config value, read as text or flag.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigValue {
    private final String value;

    FirebaseRemoteConfigValue(String value) {
        this.value = value == null ? "" : value;
    }

    public String asString() {
        return value;
    }

    public boolean asBoolean() {
        // Other text gives false; Firebase throws IllegalArgumentException unless the text reads
        // as false.
        return value.matches("(?i)1|true|t|yes|y|on");
    }
}
