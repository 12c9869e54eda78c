// Stand-in for Tracklytics' Tracker: holds the adapters, logger and super attributes, and sends events to the adapters.
package com.orhanobut.tracklytics;

import com.orhanobut.tracklytics.debugger.EventItem;
import com.orhanobut.tracklytics.trackers.TrackingAdapter;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class Tracker {

    // The tracker made by the last init(); TrackerAspect sends woven events to it.
    static volatile Tracker instance;
    private static volatile Action1<EventItem> debugListener;

    private final List<TrackingAdapter> adapters;
    private final Map<String, Object> superAttributes = new HashMap<>();
    private TracklyticsLogger logger;

    private Tracker(TrackingAdapter... adapters) {
        this.adapters = Arrays.asList(adapters);
    }

    public static Tracker init(TrackingAdapter... adapters) {
        Tracker tracker = new Tracker(adapters);
        instance = tracker;
        return tracker;
    }

    public void setLogger(TracklyticsLogger logger) {
        this.logger = logger;
    }

    /**
     * Super attributes go with every event, as the adapters' extras.
     */
    public synchronized void addSuperAttribute(String key, Object value) {
        superAttributes.put(key, value);
    }

    /**
     * Receives an item per adapter for every event sent (the on-screen debugger).
     */
    public static void setDebugListener(Action1<EventItem> listener) {
        debugListener = listener;
    }

    /**
     * Sends the event to each adapter that the event's filters name (all adapters when it names none).
     */
    void track(TrackEvent event, Map<String, Object> values) {
        Map<String, Object> supers;
        synchronized (this) {
            supers = new HashMap<>(superAttributes);
        }
        StringBuilder sent = new StringBuilder();
        for (TrackingAdapter adapter : adapters) {
            if (!isAccepted(event.filters(), adapter.id())) {
                continue;
            }
            adapter.trackEvent(event, values, supers);
            sent.append(sent.length() > 0 ? ", " : "").append(adapter);
            Action1<EventItem> listener = debugListener;
            if (listener != null) {
                listener.call(new EventItem(adapter.id(), adapter.toString(), event.value(), values));
            }
        }
        if (logger != null) {
            logger.log("Tracklytics: " + event.value() + " " + values + " super=" + supers + " -> [" + sent + "]");
        }
    }

    private static boolean isAccepted(int[] filters, int id) {
        if (filters.length == 0) {
            return true;
        }
        for (int filter : filters) {
            if (filter == id) {
                return true;
            }
        }
        return false;
    }
}
