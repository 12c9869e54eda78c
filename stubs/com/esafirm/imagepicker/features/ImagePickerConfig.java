// Stand-in for esafirm imagepicker's ImagePickerConfig: the picker's options and the camera's folder name.
package com.esafirm.imagepicker.features;

import android.content.Context;

public class ImagePickerConfig {

    boolean single;
    boolean showCamera = true;
    // Folder, under the app's pictures directory, where the camera writes its photos.
    public final String imageDirectory = "Camera";

    public ImagePickerConfig(Context context) {
    }
}
