/*
 * Holds one OrderProofParameter that callers change through a builder seeded from the current
 * value. It starts with withIsNumberOfOrderEmpty set to true.
 */
package com.galdalin.driver.data.manager.orderproof;

import com.galdalin.driver.data.model.orderproof.OrderProofParameter;

import rx.functions.Func1;

public class OrderProofParameterStateManager {
    private OrderProofParameter parameter;

    public OrderProofParameterStateManager() {
        parameter = OrderProofParameter.newBuilder()
                .withIsNumberOfOrderEmpty(true)
                .build();
    }

    /**
     * Synchronized so that concurrent updates apply one after another and do not overwrite each
     * other.
     */
    public synchronized void updateState(Func1<OrderProofParameter.Builder, OrderProofParameter> updateFunc) {
        updateParameter(updateFunc.call(OrderProofParameter.newBuilder(parameter)));
    }

    private synchronized void updateParameter(OrderProofParameter parameter) {
        this.parameter = parameter;
    }

    public OrderProofParameter getParameter() {
        return parameter;
    }
}
