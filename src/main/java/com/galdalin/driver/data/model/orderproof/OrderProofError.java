/*
 * Four error kinds: empty order, recipient, signature, unconfirmed COD.
 */
package com.galdalin.driver.data.model.orderproof;

public enum OrderProofError {
    EMPTY_ORDER,
    EMPTY_RECIPIENT,
    EMPTY_SIGNATURE,
    COD_NOT_CONFIRMED,
}
