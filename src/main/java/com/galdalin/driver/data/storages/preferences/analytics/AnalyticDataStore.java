/*
 * Saves one ActionChoseData under a fixed key, each save replacing the previous value.
 */
package com.galdalin.driver.data.storages.preferences.analytics;

import com.galdalin.driver.data.storages.preferences.Preferences;

public class AnalyticDataStore {

    private static final String PREF_ANALYTIC_DATA_ACTION_CHOSE_STORE_KEY = "AnalyticDataStore.ActionChoseTime";

    private final Preferences preferences;

    public AnalyticDataStore(Preferences preferences) {
        this.preferences = preferences;
    }

    public void saveActionChoseTime(ActionChoseData actionChoseData) {
        this.preferences.put(PREF_ANALYTIC_DATA_ACTION_CHOSE_STORE_KEY, actionChoseData);
    }

    public ActionChoseData getActionChooseData() {
        // Returns null when nothing has been saved under the key.
        return this.preferences.get(PREF_ANALYTIC_DATA_ACTION_CHOSE_STORE_KEY, null);
    }
}
