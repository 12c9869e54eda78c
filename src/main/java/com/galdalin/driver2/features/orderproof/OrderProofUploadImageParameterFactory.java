/*
 * Collects everything to upload for one proof: it derives a file name from the
 * OrderProofParameter, then finds the signature file and all photo files under that name. The
 * shared name is what ties the signature and the photos to the same parameter.
 */
package com.galdalin.driver2.features.orderproof;

import com.galdalin.driver.data.manager.orderproof.OrderProofUploadImageParameter;
import com.galdalin.driver.data.model.orderproof.OrderProofParameter;
import com.galdalin.driver.data.model.orderproof.OrderProofUtils;
import com.galdalin.driver2.utils.common.FileUtils;
import com.galdalin.driver2.utils.images.OrderProofImageFileManager;

import java.io.File;
import java.util.List;

public class OrderProofUploadImageParameterFactory {

    private final OrderProofImageFileManager proofFileManager;

    public OrderProofUploadImageParameterFactory(OrderProofImageFileManager proofFileManager) {
        this.proofFileManager = proofFileManager;
    }

    /**
     * Example flow: one createFileName result is passed to both FileUtils.getSignatureFile and
     * proofFileManager.getAll, and the results are wrapped together with the original parameter.
     */
    public OrderProofUploadImageParameter createSignatureAndPhotos(OrderProofParameter parameter) {
        String fileName = OrderProofUtils.createFileName(parameter);

        File signature = FileUtils.getSignatureFile(fileName);
        List<File> photos = proofFileManager.getAll(fileName);

        return new OrderProofUploadImageParameter(parameter, signature, photos);
    }

}
