/*
 * Immutable pair of base URLs for one environment; only code in this package can create it.
 */
package com.galdalin.driver2.features.config;

public class UrlConfig {
    private final String V1;
    private final String V2;

    UrlConfig(String v1, String v2) {
        V1 = v1;
        V2 = v2;
    }

    public String getV1() {
        return V1;
    }

    public String getV2() {
        return V2;
    }
}
