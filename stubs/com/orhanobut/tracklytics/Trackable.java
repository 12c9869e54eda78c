// Stand-in for Tracklytics' Trackable: an object that gives its own tracking attributes.
package com.orhanobut.tracklytics;

import java.util.Map;

public interface Trackable {

    Map<String, Object> getTrackableAttributes();
}
