// Stand-in for Tracklytics' TracklyticsLogger: receives a line for every tracked event.
package com.orhanobut.tracklytics;

public interface TracklyticsLogger {

    void log(String message);
}
