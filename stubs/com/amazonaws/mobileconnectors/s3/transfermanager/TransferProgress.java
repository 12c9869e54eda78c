// Stand-in for the AWS SDK's TransferProgress: bytes sent so far out of the total.
package com.amazonaws.mobileconnectors.s3.transfermanager;

public class TransferProgress {

    private volatile long bytesTransferred;
    private volatile long totalBytesToTransfer = -1;

    public long getBytesTransferred() {
        return bytesTransferred;
    }

    public long getTotalBytesToTransfer() {
        return totalBytesToTransfer;
    }

    void setTotalBytesToTransfer(long total) {
        totalBytesToTransfer = total;
    }

    void addBytesTransferred(long count) {
        bytesTransferred += count;
    }
}
