/*
 * Maps a route step to its polyline. The encoded points string is stored as received, and callers
 * decode it.
 */
package com.galdalin.driver.data.model.directions;

import com.google.gson.annotations.SerializedName;

/**
 * One step of a route leg; its polyline points are an encoded polyline string.
 */
public class Steps {

    /**
     * Null when the step has no polyline object.
     */
    @SerializedName("polyline")
    private Polyline polyline;

    public Polyline getPolyline() {
        return polyline;
    }

    public static class Polyline {

        /**
         * Kept encoded; nothing in this class decodes it.
         */
        @SerializedName("points")
        private String points;

        public String getPoints() {
            return points;
        }
    }
}
