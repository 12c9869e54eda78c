/*
 * Maps the cash-drop reply: a single data object that holds the list of COD orders and a count.
 * The count is read as the server sends it and is never derived from rows.
 */
package com.galdalin.driver.data.model.cod;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Delivered COD orders whose cash is not paid in yet; returned unwrapped, {"data": {"rows", "count"}}.
 */
public class DropCashResponse {

    /**
     * Null if the reply has no data key.
     */
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        @SerializedName("rows")
        private List<OrderCod> rows;

        /**
         * Taken as sent; rows.size() may differ, for example when the server counts more rows than
         * it returns.
         */
        @SerializedName("count")
        private int count;

        public List<OrderCod> getRows() {
            return rows;
        }

        public int getCount() {
            return count;
        }
    }
}
