package com.orhanobut.tracklytics;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Kept at runtime so the annotation can be read while the app runs.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface TrackEvent {

    /**
     * Event name
     */
    String value();

    /**
     * Tracker types which are going to be used to track this event
     */
    int[] filters() default {
    };
}
