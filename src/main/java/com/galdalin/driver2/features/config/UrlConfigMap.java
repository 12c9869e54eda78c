/*
 * Maps four environment keys to their URL pairs. Each call builds a new map, so changes one caller
 * makes never reach later callers. ConfigStore falls back to the PROD key, and ConfigController
 * lists these keys.
 */
package com.galdalin.driver2.features.config;

import java.util.HashMap;

public class UrlConfigMap extends HashMap<String, UrlConfig> {
    public static UrlConfigMap getConfig() {
        final UrlConfigMap urlConfig = new UrlConfigMap();

        // STAGING, QA and SANDBOX share one V1 URL and differ only in V2; PROD alone uses https.
        urlConfig.put(
                "STAGING", new UrlConfig(
                        "http://users-dev.example/api/users/",
                        "http://staging.api.example/v2/driver/"
                )
        );

        urlConfig.put(
                "PROD", new UrlConfig(
                        "https://cloud.example/api/users/",
                        "https://api.example/v2/driver/")
        );

        urlConfig.put(
                "QA", new UrlConfig(
                        "http://users-dev.example/api/users/",
                        "http://qa.api.example/v2/driver/"
                )
        );

        urlConfig.put(
                "SANDBOX", new UrlConfig(
                        "http://users-dev.example/api/users/",
                        "http://sandbox.api.example"
                )
        );

        return urlConfig;
    }
}
