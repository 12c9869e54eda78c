/*
 * Describes an app update parsed from the show_update JSON: its version, whether it is mandatory,
 * and its store link. The SerializedName keys map the JSON field names onto these fields.
 */
package com.galdalin.driver2.utils.firebase;

import com.google.gson.annotations.SerializedName;

public class UpdateStatus {
    @SerializedName("version")
    private int version;

    @SerializedName("is_mandatory")
    private boolean isMandatory;

    @SerializedName("store_url")
    private String storeUrl;

    public UpdateStatus(int version, boolean isMandatory, String storeUrl) {
        this.version = version;
        this.isMandatory = isMandatory;
        this.storeUrl = storeUrl;
    }

    /**
     * Used when show_update cannot be parsed into an object; this default update is never
     * mandatory.
     */
    public static UpdateStatus defaultValue() {
        return new UpdateStatus(2080699, false, "https://play.google.com/store/apps/details?id=com.galdalin.driver");
    }

    public String getStoreUrl() {
        return storeUrl;
    }

    public int getVersion() {
        return version;
    }

    public boolean isMandatory() {
        return isMandatory;
    }
}
