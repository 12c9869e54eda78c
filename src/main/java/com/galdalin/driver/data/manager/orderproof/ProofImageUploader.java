/*
 * Uploads a proof's signature and photos and emits the resulting order proof parameter.
 */
package com.galdalin.driver.data.manager.orderproof;

import com.galdalin.driver.data.model.orderproof.OrderProofParameter;

import rx.Observable;

public interface ProofImageUploader {
    Observable<OrderProofParameter> uploadSignatureAndPhoto(OrderProofUploadImageParameter uploadImageParameter);
}
