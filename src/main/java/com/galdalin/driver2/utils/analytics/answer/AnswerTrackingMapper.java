/*
 * Converts one tracked event into an Answers CustomEvent named by the event's value. It copies in
 * the event attributes and then the super attributes, turning every value into a string with
 * toString().
 */
package com.galdalin.driver2.utils.analytics.answer;

import com.crashlytics.android.answers.CustomEvent;
import com.orhanobut.tracklytics.TrackEvent;

import java.util.Map;

public class AnswerTrackingMapper {

    public CustomEvent convertToEvent(TrackEvent trackEvent, Map<String, Object> stringObjectMap, Map<String, Object> superAttributes) {
        CustomEvent customEvent = new CustomEvent(trackEvent.value());

        customEvent = addMapToEvent(customEvent, stringObjectMap);

        // Super attributes are added after the event's own attributes, so they are the second
        // batch put under each key.
        return addMapToEvent(customEvent, superAttributes);
    }

    private CustomEvent addMapToEvent(CustomEvent customEvent, Map<String, Object> map) {
        for (Map.Entry<String, Object> stringObjectEntry : map.entrySet()) {
            // Calls toString() on every value, so a null value throws NullPointerException. A
            // value of 5 becomes the attribute "5".
            customEvent.putCustomAttribute(stringObjectEntry.getKey(), stringObjectEntry.getValue().toString());
        }

        return customEvent;
    }
}
