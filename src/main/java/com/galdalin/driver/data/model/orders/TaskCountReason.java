/*
 * Carries a done count and a total count from a server response, on top of what DefaultResponse
 * holds.
 */
package com.galdalin.driver.data.model.orders;

import com.galdalin.driver.data.model.commons.DefaultResponse;
import com.google.gson.annotations.SerializedName;

public class TaskCountReason extends DefaultResponse {

    @SerializedName("Done")
    private int Done;

    @SerializedName("Total")
    private int Total;

    /**
     * Sets both counts directly; for example, 3 and 10 mean three of ten done.
     */
    public TaskCountReason(int done, int total) {
        Done = done;
        Total = total;
    }

    public int getDone() {
        return Done;
    }

    public int getTotal() {
        return Total;
    }

}
