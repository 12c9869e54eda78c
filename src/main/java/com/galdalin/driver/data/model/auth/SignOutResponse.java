/*
 * Holds the sign-out reply, which Gson fills from its "message" key. The class uses its empty
 * constructor, and its package-private field can be read within the package or through getMessage.
 */
package com.galdalin.driver.data.model.auth;

import com.google.gson.annotations.SerializedName;

public class SignOutResponse {

    @SerializedName("message")
    String message;

    public SignOutResponse() {
    }

    public String getMessage() {
        return message;
    }

}
