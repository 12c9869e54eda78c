/*
 * Database row model holding one flag per task, whether the contact-user step is recorded, keyed
 * by the task's unique id. Fields stay package-private so TaskMetaData_Table can read and fill
 * them directly.
 */
package com.galdalin.driver.data.storages.databases.taskmeta;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class TaskMetaData extends BaseModel {

    String taskIdentifier;

    boolean haveContactUser;

    public TaskMetaData() {
    }

    public TaskMetaData(String taskIdentifier, boolean haveContactUser) {
        this.taskIdentifier = taskIdentifier;
        this.haveContactUser = haveContactUser;
    }

    public String getTaskIdentifier() {
        return taskIdentifier;
    }

    public boolean isHaveContactUser() {
        return haveContactUser;
    }
}
