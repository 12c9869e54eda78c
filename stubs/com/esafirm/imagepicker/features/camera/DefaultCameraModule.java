// Stand-in for esafirm imagepicker's DefaultCameraModule: the device camera (ACTION_IMAGE_CAPTURE) writes to a file this module names.
package com.esafirm.imagepicker.features.camera;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.esafirm.imagepicker.features.ImagePickerConfig;
import com.esafirm.imagepicker.model.Image;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

public class DefaultCameraModule implements CameraModule {

    // Static, so a controller rebuilt while the camera is in front still finds the photo.
    private static String currentImagePath;

    /**
     * The camera is asked to write its photo (EXTRA_OUTPUT) to a new file in the app's pictures folder.
     */
    @Override
    public Intent getCameraIntent(Context context, ImagePickerConfig config) {
        File root = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File dir = new File(root != null ? root : context.getCacheDir(), config.imageDirectory);
        dir.mkdirs();
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date()) + ".jpg";
        File file = new File(dir, name);
        currentImagePath = file.getAbsolutePath();
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
    }

    /**
     * Hands over the photo the camera wrote, or null when it wrote nothing.
     */
    @Override
    public void getImage(Context context, Intent intent, OnImageReadyListener imageReadyListener) {
        String path = currentImagePath;
        currentImagePath = null;
        File file = path == null ? null : new File(path);
        if (file != null && file.length() > 0) {
            imageReadyListener.onImageReady(Collections.singletonList(new Image(path)));
        } else {
            imageReadyListener.onImageReady(null);
        }
    }
}
