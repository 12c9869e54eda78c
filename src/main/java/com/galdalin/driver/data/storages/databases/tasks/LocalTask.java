/*
 * Database model that snapshots a Task's fields into a row: the copy constructor reads each value
 * from the task once, and the getters hand them back. Fields are package-private so generated
 * database code can set them directly.
 */
package com.galdalin.driver.data.storages.databases.tasks;

import com.galdalin.driver.data.model.orders.Address;
import com.galdalin.driver.data.model.orders.OrderProof;
import com.galdalin.driver.data.model.tasks.OrderList;
import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver.data.model.tasks.TaskType;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class LocalTask extends BaseModel {

    int taskId;

    TaskType taskType;

    boolean isCod;

    boolean isActive;

    int totalUserOrderAttempt;

    String deadline;

    String name;

    Address address;

    OrderList orders;

    OrderProof proofOfPickup;

    /**
     * Leaves every field at its Java default (0, false or null) until they are filled.
     */
    public LocalTask() {
    }

    /**
     * The task must not be null, since a getter is called on it for each field; later changes to
     * the task's primitive and String values are not picked up here.
     */
    public LocalTask(final Task task) {
        this.taskId = task.getTaskID();
        this.taskType = task.getTaskType();
        this.isCod = task.isCod();
        this.isActive = task.isActive();
        // Kept as a plain int, so a missing value stays 0 rather than null.
        this.totalUserOrderAttempt = task.getTotalUserOrderAttempt();
        this.deadline = task.getDeadline();
        this.name = task.getName();
        this.address = task.getAddress();
        this.orders = task.getOrders();
        this.proofOfPickup = task.getProofOfPickup();
    }

    //<editor-fold desc="Getter">

    public int getTaskId() {
        return taskId;
    }

    public TaskType getTaskType() {
        return taskType;
    }

    public boolean isCod() {
        return isCod;
    }

    public boolean isActive() {
        return isActive;
    }

    public int getTotalUserOrderAttempt() {
        return totalUserOrderAttempt;
    }

    public String getDeadline() {
        return deadline;
    }

    public String getName() {
        return name;
    }

    public Address getAddress() {
        return address;
    }

    public OrderList getOrders() {
        return orders;
    }

    public OrderProof getProofOfPickup() {
        return proofOfPickup;
    }
    //</editor-fold>
}
