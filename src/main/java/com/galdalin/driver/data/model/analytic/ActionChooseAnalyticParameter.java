/*
 * Builds the analytics payload for the choices made on a set of order proof statuses. Each status
 * becomes one Data entry holding the order's GUID, with PROOF if the status is accepted and REPORT
 * otherwise. The time string is stored as given. The private constructor leaves the static factory
 * as the only way to build an instance, and Gson writes the fields under the keys "time", "data",
 * "orderGuID" and "type".
 */
package com.galdalin.driver.data.model.analytic;

import com.galdalin.driver.data.model.orderproof.OrderProofStatus;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ActionChooseAnalyticParameter {

    @SerializedName("time")
    private String time;
    @SerializedName("data")
    private List<Data> data;

    private ActionChooseAnalyticParameter(String time, List<Data> data) {
        this.time = time;
        this.data = data;
    }

    /**
     * Keeps the input order. For example, an accepted status followed by one that is not accepted
     * gives [PROOF, REPORT]. An empty list gives empty data. The GUID is read through
     * getUserOrder, so each status needs an attached order.
     */
    public static ActionChooseAnalyticParameter fromOrderProofStatuses(String currentDate, List<OrderProofStatus> orderProofStatus) {
        List<Data> data = new ArrayList<>();
        OrderActionType type;

        for (OrderProofStatus proofStatus : orderProofStatus) {
            type = proofStatus.isAccepted() ? OrderActionType.PROOF : OrderActionType.REPORT;
            data.add(new Data(proofStatus.getUserOrder().getUserOrderGuID(), type));
        }

        return new ActionChooseAnalyticParameter(currentDate, data);
    }

    @Override
    public String toString() {
        return "ActionChooseAnalyticParameter{" +
                "time='" + time + '\'' +
                ", data=" + data +
                '}';
    }


    /**
     * Holds one order's entry. It is nested and private, so only this class creates Data entries.
     */
    private static class Data {

        @SerializedName("orderGuID")
        private String orderGuid;
        @SerializedName("type")
        private OrderActionType type;

        public Data(String orderGuid, OrderActionType type) {
            this.orderGuid = orderGuid;
            this.type = type;
        }

        @Override
        public String toString() {
            return "Data{" +
                    "orderGuid='" + orderGuid + '\'' +
                    ", type=" + type +
                    '}';
        }
    }
}
