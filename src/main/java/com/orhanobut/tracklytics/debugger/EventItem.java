/*
 * Holds one tracked event: the tracker's id and name, the event name and its values.
 */
package com.orhanobut.tracklytics.debugger;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;

public class EventItem {

    public final int trackerType;
    public final String trackerName;
    public final String eventName;
    public final Map<String, Object> eventValues;
    /**
     * The time is taken when the item is built rather than passed in.
     */
    public final Date eventDate = Calendar.getInstance().getTime();

    public EventItem(int trackerType, String trackerName, String eventName, Map<String, Object> eventValues) {
        this.trackerType = trackerType;
        this.trackerName = trackerName;
        this.eventName = eventName;
        this.eventValues = eventValues;
    }
}
