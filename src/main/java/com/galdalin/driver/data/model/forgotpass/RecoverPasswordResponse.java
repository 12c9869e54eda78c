/*
 * Carries the server's reply to a password-recovery request; only message is read.
 */
package com.galdalin.driver.data.model.forgotpass;

import com.google.gson.annotations.SerializedName;

/**
 * Recover-password result; the message is shown to the user.
 */
public class RecoverPasswordResponse {

    @SerializedName("message")
    String message;

    public String getMessage() {
        return message;
    }
}
