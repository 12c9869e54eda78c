// Stand-in for the AWS SDK's UploadResult: bucket, key and ETag of a finished upload.
package com.amazonaws.mobileconnectors.s3.transfermanager.model;

public class UploadResult {

    private final String bucketName;
    private final String key;
    private final String eTag;

    public UploadResult(String bucketName, String key, String eTag) {
        this.bucketName = bucketName;
        this.key = key;
        this.eTag = eTag;
    }

    @Override
    public String toString() {
        return bucketName + "/" + key + " (ETag " + eTag + ")";
    }
}
