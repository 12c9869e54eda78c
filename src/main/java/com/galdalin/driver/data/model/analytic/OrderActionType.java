/*
 * Lists the two actions that can be taken on an order, which Gson writes as "report" and "proof".
 */
package com.galdalin.driver.data.model.analytic;

import com.google.gson.annotations.SerializedName;

public enum OrderActionType {

    @SerializedName("report")
    REPORT,
    @SerializedName("proof")
    PROOF
}
