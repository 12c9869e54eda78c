/*
 * Three plain states for an order proof screen, carrying no data.
 */
package com.galdalin.driver2.features.orderproof.view;

public enum OrderProofViewState {
    NORMAL, FILLED, ERROR;
}
