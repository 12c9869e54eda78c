/*
 * Nested model of the directions reply: routes hold legs, legs hold Steps, and each step carries
 * an encoded polyline. Callers walk the lists in that order to reach the points. Gson leaves any
 * list null when its key is absent.
 */
package com.galdalin.driver.data.model.directions;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Directions response: routes, each made of legs, each made of steps.
 */
public class Direction {

    /**
     * Null, not empty, when the reply has no routes key.
     */
    @SerializedName("routes")
    private List<Route> routes;

    public List<Route> getRoutes() {
        return routes;
    }

    public static class Route {

        @SerializedName("legs")
        private List<Leg> legs;

        public List<Leg> getLegs() {
            return legs;
        }
    }

    public static class Leg {

        @SerializedName("steps")
        private List<Steps> steps;

        public List<Steps> getSteps() {
            return steps;
        }
    }
}
