/*
 * Saves a picked bitmap to local storage. Report images go to the report file manager under the id
 * alone, and every other upload type goes to the order-proof manager under the id and the index.
 */
package com.galdalin.driver2.features.imagepicker.usecases;

import android.graphics.Bitmap;

import com.galdalin.driver.data.uploader.ImageUploadType;
import com.galdalin.driver2.utils.images.OrderProofImageFileManager;
import com.galdalin.driver2.utils.images.ReportImageFileManager;

public class ImagePickerSaveUseCase {

    private final ReportImageFileManager rFileManager;
    private final OrderProofImageFileManager oFileManager;

    public ImagePickerSaveUseCase(ReportImageFileManager rFileManager,
                                  OrderProofImageFileManager oFileManager) {
        this.rFileManager = rFileManager;
        this.oFileManager = oFileManager;
    }

    /**
     * The index is read only on the order-proof branch. Any type other than REPORT takes that
     * branch, a null type included, because the enum is compared with ==.
     */
    public void saveImage(Bitmap bitmap, String id, ImageUploadType type, int index) {
        if (type == ImageUploadType.REPORT) {
            rFileManager.save(bitmap, id);
        } else {
            oFileManager.save(bitmap, id, index);
        }
    }
}
