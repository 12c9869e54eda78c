/*
 * Immutable holder for one event search query string; empty() builds an instance whose query is
 * "".
 */
package com.galdalin.driver2.features.history.events;

public class EventSearchHistory {

    private final String query;

    public EventSearchHistory(String query) {
        this.query = query;
    }

    public String getQuery() {
        return query;
    }

    public static EventSearchHistory empty() {
        return new EventSearchHistory("");
    }

}
