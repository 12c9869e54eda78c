// Stand-in for the AWS SDK's AmazonClientException: a failed request (thrown by Upload.waitForUploadResult).
package com.amazonaws;

public class AmazonClientException extends RuntimeException {

    public AmazonClientException(String message) {
        super(message);
    }

    public AmazonClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
