/*
 * Stage stored with the active task; ActiveTaskStore reads START when none is saved.
 */
package com.galdalin.driver.data.storages.preferences.activetask;

public enum ActiveTaskStage {
    START,
    ARRIVE
}
