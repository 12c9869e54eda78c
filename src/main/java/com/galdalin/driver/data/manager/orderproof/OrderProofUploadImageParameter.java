/*
 * Pairs an order proof parameter with the local signature file and photo files. It decides whether
 * these still need uploading by checking which paths the parameter already holds.
 */
package com.galdalin.driver.data.manager.orderproof;

import com.galdalin.driver.data.model.orderproof.OrderProofParameter;
import com.galdalin.driver.data.utils.CollectionUtil;
import com.galdalin.driver.data.utils.Strings;

import java.io.File;
import java.util.List;

public class OrderProofUploadImageParameter {
    private final OrderProofParameter parameter;
    private final File signatureFile;
    private final List<File> photoFile;

    public OrderProofUploadImageParameter(OrderProofParameter parameter, File signatureFile, List<File> photoFile) {
        this.parameter = parameter;
        this.signatureFile = signatureFile;
        this.photoFile = photoFile;
    }

    public OrderProofParameter getParameter() {
        return parameter;
    }

    public File getSignatureFile() {
        return signatureFile;
    }

    public List<File> getPhotoFile() {
        return photoFile;
    }

    public boolean isNeedToUpload() {
        String signaturePath = parameter.getRecipientSignature();
        List<String> photoPaths = parameter.getRecipientPhotos();
        // An upload is needed when no signature path is stored, or when every photo file exists
        // but no photo paths are stored. Example: a signature set, two existing photos and an
        // empty path list give true.
        return Strings.isEmpty(signaturePath) || (isPhotoExists() && CollectionUtil.isEmpty(photoPaths));
    }

    private boolean isPhotoExists() {
        return CollectionUtil.all(photoFile, File::exists);
    }
}
