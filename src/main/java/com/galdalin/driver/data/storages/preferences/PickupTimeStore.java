/*
 * Remembers a pickup timeout and the task it belongs to under two separate keys. The task is
 * identified by concatenating its unique id with its deadline. A task whose deadline changed
 * therefore stops matching in isCurrentTask. clear removes both keys.
 */
package com.galdalin.driver.data.storages.preferences;

import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver.data.utils.Strings;

public class PickupTimeStore {
    private static final String PREF_PICKUP_TIME_TASK_STORE_KEY = "PickupStore.TaskIdentifier";
    private static final String PREF_PICKUP_TIME_STORE_KEY = "PickupStore.Timeout";

    private final Preferences preferences;

    public PickupTimeStore(Preferences preferences) {
        this.preferences = preferences;
    }

    public void savePickupTime(Task task, long timeOut) {
        preferences.put(PREF_PICKUP_TIME_TASK_STORE_KEY, getStoreId(task));
        preferences.put(PREF_PICKUP_TIME_STORE_KEY, timeOut);
    }

    public String getCurrentTask() {
        return preferences.get(PREF_PICKUP_TIME_TASK_STORE_KEY, null);
    }

    public boolean isCurrentTask(Task task) {
        final String currentIdentifier = getCurrentTask();
        // Returns false when no identifier is stored (the default is null); the match ignores
        // case, so a stored "ab5" matches a computed "Ab5".
        return !Strings.isEmpty(currentIdentifier) && getStoreId(task).equalsIgnoreCase(currentIdentifier);
    }

    public Long getTimeout() {
        // Returns 0 when no timeout has been saved.
        return preferences.get(PREF_PICKUP_TIME_STORE_KEY, 0L);
    }

    private static String getStoreId(Task task) {
        // Plain concatenation without a separator: id "T1" with deadline 700 gives "T1700".
        return task.getTaskUniqueId() + task.getDeadline();
    }

    public void clear() {
        preferences.delete(PREF_PICKUP_TIME_TASK_STORE_KEY);
        preferences.delete(PREF_PICKUP_TIME_STORE_KEY);
    }
}
