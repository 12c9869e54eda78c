/*
 * Generic wrapper: Gson fills data with the type given by the caller's type argument. wrap lets
 * code create the same shape without a network reply.
 */
package com.galdalin.driver.data.model.commons;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope of a successful API response, {"data": payload}; errors arrive as non-2xx responses.
 */
public class ApiResponse<T> {

    @SerializedName("data")
    private T data;

    /**
     * Wraps a payload built locally, e.g. as a fallback result when a call fails.
     */
    public static <T> ApiResponse<T> wrap(T data) {
        // No setter exists, so the field is assigned directly on the new instance.
        ApiResponse<T> response = new ApiResponse<>();
        response.data = data;
        return response;
    }

    public T getData() {
        return data;
    }
}
