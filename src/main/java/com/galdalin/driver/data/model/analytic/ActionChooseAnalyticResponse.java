/*
 * Holds the reply to an action-choice analytics request, which Gson fills from its "message" key.
 */
package com.galdalin.driver.data.model.analytic;

import com.google.gson.annotations.SerializedName;

public class ActionChooseAnalyticResponse {

    @SerializedName("message")
    private String message;

    public ActionChooseAnalyticResponse(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
