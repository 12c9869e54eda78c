/*
 * The two sources an image request can target: the camera, or getting an existing image.
 */
package com.galdalin.driver2.features.imagepicker.imagerequest;

public enum  ImageRequestType {
    CAMERA, GET_IMAGE
}
