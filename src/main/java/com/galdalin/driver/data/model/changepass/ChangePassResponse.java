/*
 * Carries the server's reply to a password change; only the message field is read from the JSON.
 */
package com.galdalin.driver.data.model.changepass;

import com.google.gson.annotations.SerializedName;

/**
 * Change-password result; the message is shown to the user.
 */
public class ChangePassResponse {

    @SerializedName("message")
    String message;

    public String getMessage() {
        return message;
    }
}
