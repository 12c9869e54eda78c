/*
 * Decides whether a feature flag is on by reading its Firebase Remote Config value and falling
 * back to FeatureToggleFactory's local defaults when no remote value is set.
 */
package com.galdalin.driver2.utils.firebase;

import com.galdalin.driver.data.utils.Strings;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;

import rx.Single;

public class FeatureToggleManager {
    private final FeatureToggleFactory factory;

    private final FirebaseRemoteConfig remoteConfig;

    public FeatureToggleManager(FeatureToggleFactory factory, FirebaseRemoteConfig remoteConfig) {
        this.factory = factory;
        this.remoteConfig = remoteConfig;
    }

    public Single<Boolean> isEnabled(String flag) {
        return Single.fromCallable(() -> {
            FirebaseRemoteConfigValue value = remoteConfig.getValue(flag);
            // An empty remote string lets the local default decide; otherwise the string is parsed
            // as a boolean. The lookup runs on each subscription, not when isEnabled is called.
            return Strings.isEmpty(value.asString())
                    ? factory.isEnabled(flag)
                    : value.asBoolean();
        });
    }
}
