/*
 * Lets Gson read a message-only reply into a typed result.
 */
package com.galdalin.driver.data.model.commons;

import com.google.gson.annotations.SerializedName;

/**
 * Payload of a call whose result carries only a message, which no caller reads.
 */
public class SuccessResponse {

    @SerializedName("message")
    String message;
}
