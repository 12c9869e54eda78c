/*
 * Pairs a task identifier with a time string in final fields, saved and read back whole by
 * AnalyticDataStore.
 */
package com.galdalin.driver.data.storages.preferences.analytics;

public class ActionChoseData {
    private final String taskIdentifier;
    private final String time;

    public ActionChoseData(String taskIdentifier, String time) {
        this.taskIdentifier = taskIdentifier;
        this.time = time;
    }

    public String getTaskIdentifier() {
        return taskIdentifier;
    }

    public String getTime() {
        return time;
    }


}
