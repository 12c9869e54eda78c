/*
 * Immutable flag saying whether an event search history position is the start or the end; the
 * constructor is private, so instances come only from start() or end().
 */
package com.galdalin.driver2.features.history.events;

public class EventSearchHistoryMode {

    private final boolean isStart;

    private EventSearchHistoryMode(boolean isStart) {
        this.isStart = isStart;
    }

    public boolean isStart() {
        return isStart;
    }

    public static EventSearchHistoryMode end() {
        return new EventSearchHistoryMode(false);
    }

    public static EventSearchHistoryMode start() {
        return new EventSearchHistoryMode(true);
    }
}
