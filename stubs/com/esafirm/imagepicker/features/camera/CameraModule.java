// Stand-in for esafirm imagepicker's CameraModule: builds the camera intent and reads back the photo it took.
package com.esafirm.imagepicker.features.camera;

import android.content.Context;
import android.content.Intent;

import com.esafirm.imagepicker.features.ImagePickerConfig;

public interface CameraModule {

    Intent getCameraIntent(Context context, ImagePickerConfig config);

    void getImage(Context context, Intent intent, OnImageReadyListener imageReadyListener);
}
