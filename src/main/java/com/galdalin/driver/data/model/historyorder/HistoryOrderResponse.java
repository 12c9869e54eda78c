/*
 * Maps one page of history rows. Callers page on until a page comes back empty.
 */
package com.galdalin.driver.data.model.historyorder;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the task history; an empty page means there are no more rows.
 */
public class HistoryOrderResponse {

    /**
     * Null if the key is missing, which is not the same as the empty last page.
     */
    @SerializedName("rows")
    private List<HistoryOrder> rows;

    public List<HistoryOrder> getRows() {
        return rows;
    }
}
