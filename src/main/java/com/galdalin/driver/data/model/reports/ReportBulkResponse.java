/*
 * Holds one order's result from a bulk report: its order id, a success flag and a server message.
 * Because the constructor is private, code outside the class gets instances only through Gson or
 * other reflection.
 */
package com.galdalin.driver.data.model.reports;

import com.google.gson.annotations.SerializedName;

public class ReportBulkResponse {

    @SerializedName("orderID")
    private int orderID;

    @SerializedName("success")
    private boolean success;

    @SerializedName("message")
    private String message;

    private ReportBulkResponse(int orderID, boolean success, String message) {
        this.orderID = orderID;
        this.success = success;
        this.message = message;
    }

    public int getOrderID() { return orderID; }

    public boolean isSuccess() { return success; }

    public String getMessage() { return message; }
}
