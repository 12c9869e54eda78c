// Stand-in for the AWS SDK's S3 ObjectMetadata: the content type sent with an upload.
package com.amazonaws.services.s3.model;

public class ObjectMetadata {

    private String contentType;

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getContentType() {
        return contentType;
    }
}
