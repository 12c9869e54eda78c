/*
 * Immutable snapshot of the job queue's progress: whether any job is still pending, how many
 * remain, and how many were counted since the queue last ran empty.
 */
package com.galdalin.driver2.services.jobs.status;

public class JobStatus {
    private final boolean isUploading;
    private final int taskLeft;
    private final int total;

    public JobStatus(boolean isUploading, int taskLeft, int total) {
        this.isUploading = isUploading;
        this.taskLeft = taskLeft;
        this.total = total;
    }

    public boolean isUploading() {
        return isUploading;
    }

    public int getTaskLeft() {
        return taskLeft;
    }

    public int getTotal() {
        return total;
    }
}
