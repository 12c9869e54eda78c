/*
 * Maps the code and message of an API error for callers to inspect.
 */
package com.galdalin.driver.data.model.commons;

import com.google.gson.annotations.SerializedName;

/**
 * The "error" object of an error body; not java.lang.Error.
 */
public class Error {

    /**
     * Primitive, so it is 0 when the error body leaves out code.
     */
    @SerializedName("code")
    private int code;

    @SerializedName("message")
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
