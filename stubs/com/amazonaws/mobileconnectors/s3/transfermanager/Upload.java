// Stand-in for the AWS SDK's Upload: a transfer running on its own thread, with its progress and result.
package com.amazonaws.mobileconnectors.s3.transfermanager;

import com.amazonaws.AmazonClientException;
import com.amazonaws.mobileconnectors.s3.transfermanager.model.UploadResult;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public class Upload {

    private final TransferProgress progress;
    private final FutureTask<UploadResult> task;

    Upload(TransferProgress progress, Callable<UploadResult> work) {
        this.progress = progress;
        this.task = new FutureTask<>(work);
        Thread thread = new Thread(task, "s3-upload");
        thread.setDaemon(true);
        thread.start();
    }

    public TransferProgress getProgress() {
        return progress;
    }

    public boolean isDone() {
        return task.isDone();
    }

    /**
     * Blocks until the transfer ends; a failed transfer throws AmazonClientException.
     */
    public UploadResult waitForUploadResult() throws InterruptedException {
        try {
            return task.get();
        } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            if (cause instanceof AmazonClientException) {
                throw (AmazonClientException) cause;
            }
            throw new AmazonClientException("Upload failed: " + cause, cause);
        }
    }
}
