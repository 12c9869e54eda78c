package com.orhanobut.tracklytics.trackers;

import com.orhanobut.tracklytics.TrackEvent;

import java.util.Map;

/**
 * Tracking adapter interface
 */
public interface TrackingAdapter {

    /**
     * Id is used to define the tracking adapter
     */
    int id();

    /**
     * This method is called when an event is triggered
     */
    void trackEvent(TrackEvent event, Map<String, Object> values, Map<String, Object> extras);
}
