// Stand-in for esafirm imagepicker's ImagePicker: builds the gallery picker intent and reads its result.
package com.esafirm.imagepicker.features;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.esafirm.imagepicker.model.Image;

import java.util.List;

public class ImagePicker {

    static final String EXTRA_SINGLE = "single";
    static final String EXTRA_SELECTED_IMAGES = "selectedImages";

    private final ImagePickerConfig config;

    private ImagePicker(Activity activity) {
        config = new ImagePickerConfig(activity);
    }

    public static ImagePicker create(Activity activity) {
        return new ImagePicker(activity);
    }

    public ImagePicker single() {
        config.single = true;
        return this;
    }

    /**
     * Kept in the config; the stand-in gallery has no camera tile either way.
     */
    public ImagePicker showCamera(boolean showCamera) {
        config.showCamera = showCamera;
        return this;
    }

    public Intent getIntent(Context context) {
        return new Intent(context, ImagePickerActivity.class).putExtra(EXTRA_SINGLE, config.single);
    }

    /**
     * The images an ImagePickerActivity returned (RESULT_OK data), or null.
     */
    public static List<Image> getImages(Intent data) {
        return data == null ? null : data.<Image>getParcelableArrayListExtra(EXTRA_SELECTED_IMAGES);
    }
}
