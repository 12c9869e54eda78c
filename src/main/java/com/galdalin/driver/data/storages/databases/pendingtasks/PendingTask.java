/*
 * Holds one queued piece of work for a task. The work is either an order-proof upload or a bulk
 * report, marked by type, and it carries the task itself and a job id. Rows are keyed by task
 * identifier plus type in PendingTask_Table, so one task can have at most one pending UPLOAD and
 * one pending REPORT at a time.
 */
package com.galdalin.driver.data.storages.databases.pendingtasks;

import com.galdalin.driver.data.model.orderproof.OrderProofParameter;
import com.galdalin.driver.data.model.reports.ReportBulkParameter;
import com.galdalin.driver.data.model.tasks.Task;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class PendingTask extends BaseModel {

    String taskIdentifier;

    PendingTaskType type;

    Task task;

    OrderProofParameter parameter;

    ReportBulkParameter reportParameter;

    String jobid;

    /**
     * No-argument constructor used by PendingTask_Table.newInstance; loadFromCursor then fills
     * every field.
     */
    public PendingTask() {

    }

    /**
     * Copies identifier, task and job id from an existing entry and sets a new upload parameter,
     * always marking it UPLOAD; reportParameter is not carried over and stays null.
     */
    public PendingTask(PendingTask pendingTask, OrderProofParameter pendingTaskType) {
        this.parameter = pendingTaskType;
        this.taskIdentifier = pendingTask.getTaskIdentifier();
        this.task = pendingTask.getTask();
        this.type = PendingTaskType.UPLOAD;
        this.jobid = pendingTask.jobid;
    }

    /**
     * The identifier is the task's unique id, the same value PendingTaskStore.contain searches
     * for.
     */
    public PendingTask(Task pendingTask, OrderProofParameter pendingTaskType, String jobid) {
        this.taskIdentifier = pendingTask.getTaskUniqueId();
        this.task = pendingTask;
        this.parameter = pendingTaskType;
        this.type = PendingTaskType.UPLOAD;
        this.jobid = jobid;
    }

    /**
     * Report entry: only reportParameter is set and parameter stays null.
     */
    public PendingTask(Task pendingTask, ReportBulkParameter pendingTaskType, String jobid) {
        this.taskIdentifier = pendingTask.getTaskUniqueId();
        this.task = pendingTask;
        this.reportParameter = pendingTaskType;
        this.type = PendingTaskType.REPORT;
        this.jobid = jobid;
    }

    public PendingTaskType getType() {
        return type;
    }

    public String getTaskIdentifier() {
        return taskIdentifier;
    }

    public Task getTask() {
        return task;
    }

    public OrderProofParameter getParameter() {
        return parameter;
    }

    public ReportBulkParameter getReportParameter() {
        return reportParameter;
    }

    public String getJobid() {
        return jobid;
    }
}
