/*
 * Static helpers that wrap user orders in fresh proof statuses and test whether a status has
 * neither the completed flag nor a reason id.
 */
package com.galdalin.driver.data.model.orderproof;

import com.galdalin.driver.data.model.orders.UserOrder;
import com.galdalin.driver.data.utils.Strings;

import java.util.ArrayList;
import java.util.List;

public class OrderProofStatusUtils {

    public static boolean isNeutral(OrderProofStatus orderProofStatus) {
        return !orderProofStatus.isAccepted() && Strings.isEmpty(orderProofStatus.getReasonId());
    }

    /**
     * Makes one status per order, in the same order, each with completed false and a null reason
     * id.
     */
    public static List<OrderProofStatus> makeFromOrders(List<UserOrder> orders) {
        List<OrderProofStatus> orderProofStatusList = new ArrayList<>(orders.size());
        for (UserOrder order : orders) {
            orderProofStatusList.add(new OrderProofStatus(order));
        }
        return orderProofStatusList;
    }
}
