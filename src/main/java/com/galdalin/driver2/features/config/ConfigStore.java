/*
 * Saves the selected environment name in preferences and turns it into a URL pair through
 * UrlConfigMap.
 */
package com.galdalin.driver2.features.config;

import com.galdalin.driver.data.storages.preferences.Preferences;

public class ConfigStore {
    private final Preferences preferences;

    public ConfigStore(Preferences preferences) {
        this.preferences = preferences;
    }

    public String getEnv(){
        // DEFAULT PRODUCTION
        return preferences.get("ConfigStore.Env", "PROD");
    }

    public void setEnv(String env) {
        preferences.put("ConfigStore.Env", env);
    }

    public UrlConfig getUrlConfig() {
        // Returns null when the stored name is not a map key.
        return UrlConfigMap.getConfig().get(getEnv());
    }
}
