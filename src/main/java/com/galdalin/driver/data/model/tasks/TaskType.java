/*
 * Gson reads and writes each constant under its lowercase JSON name instead of the Java name.
 */
package com.galdalin.driver.data.model.tasks;

import com.google.gson.annotations.SerializedName;

/**
 * Kind of task. The JSON name equals getValue(); the constant order is kept in Parcels by ordinal
 * and the name in the database.
 */
public enum TaskType {
    /**
     * Without this annotation Gson would use the name PICKUP, which does not match the JSON value.
     */
    @SerializedName("pickup")
    PICKUP("pickup"),
    @SerializedName("dropoff")
    DROPOFF("dropoff");

    /**
     * The same string as the SerializedName, so code that builds JSON or queries by hand can use
     * getValue.
     */
    private final String value;

    TaskType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
