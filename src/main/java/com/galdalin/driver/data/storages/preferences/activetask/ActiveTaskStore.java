/*
 * Keeps the active task and its stage under two keys. setActiveTask writes both inside a
 * Completable that is subscribed immediately, so with no scheduler it runs on the calling thread.
 * isActiveTask requires both values to match. removeActiveTask and clear delete only the task key,
 * leaving the stored stage in place.
 */
package com.galdalin.driver.data.storages.preferences.activetask;

import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver.data.storages.preferences.Preferences;

import rx.Completable;

public class ActiveTaskStore {
    private static final String PREF_ACTIVE_TASK_STORE_KEY = "ActiveTaskStore.ActiveTask";
    private static final String PREF_ACTIVE_STAGE_STORE_KEY = "ActiveTaskStore.ActiveStage";

    private final Preferences preferences;

    public ActiveTaskStore(Preferences preferences) {
        this.preferences = preferences;
    }

    public void setActiveTask(Task task, ActiveTaskStage stage) {
        Completable
                .fromAction(() -> {
                    preferences.put(PREF_ACTIVE_TASK_STORE_KEY, task);
                    preferences.put(PREF_ACTIVE_STAGE_STORE_KEY, stage);
                })
                .subscribe();
    }

    public Task getActiveTask() {
        return preferences.get(PREF_ACTIVE_TASK_STORE_KEY, null);
    }

    public boolean isActiveTask(Task task, ActiveTaskStage stage) {
        // Stages are compared by identity and tasks by equals; with no stored task, equals
        // receives null.
        return stage == getActiveStage()
                && task.equals(getActiveTask());
    }

    public ActiveTaskStage getActiveStage() {
        // Defaults to START, so isActiveTask(task, START) can hold before any stage was saved.
        return preferences.get(PREF_ACTIVE_STAGE_STORE_KEY, ActiveTaskStage.START);
    }


    public void removeActiveTask() {
        preferences.delete(PREF_ACTIVE_TASK_STORE_KEY);
    }

    public void clear() {
        removeActiveTask();
    }


}
