// Stand-in for esafirm imagepicker's OnImageReadyListener: receives the captured images.
package com.esafirm.imagepicker.features.camera;

import com.esafirm.imagepicker.model.Image;

import java.util.List;

public interface OnImageReadyListener {

    void onImageReady(List<Image> images);
}
