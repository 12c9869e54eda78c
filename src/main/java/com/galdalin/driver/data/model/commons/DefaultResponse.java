/*
 * Gson model of a generic API reply that accepts either capitalized or lower-case keys for the
 * code and the message.
 */
package com.galdalin.driver.data.model.commons;

import com.google.gson.annotations.SerializedName;

public class DefaultResponse {

    @SerializedName(alternate = "code", value = "ResponseCode")
    private String ResponseCode;
    @SerializedName("error")
    private Error error;
    @SerializedName(alternate = "message", value = "Message")
    private String Message;

    /**
     * Valid means a 2xx code and no error. For example, "204" passes, while a null or non-numeric
     * code fails to parse, stays 0 and counts as invalid.
     */
    public boolean isValid() {
        int code = 0;
        try {
            code = Integer.parseInt(ResponseCode);
        } catch (Exception ignored) {
        }
        return code >= 200 && code < 300 && error == null;
    }

    public boolean authFailed() {
        return "502".equals(ResponseCode) ;
    }

    public Error getError() {
        return error;
    }

    public String getMessage() {
        return Message;
    }
}
