/*
 * Turns a HistoryOrder into display values, using the first order in its list and falling back to
 * the placeholder " - " when that list is null or empty.
 */
package com.galdalin.driver.data.utils.history;

import com.galdalin.driver.data.model.historyorder.HistoryOrder;
import com.galdalin.driver.data.model.orders.UserOrder;
import com.galdalin.driver.data.utils.CollectionUtil;

public class HistoryOrderExtension {

    public static String getOrderHistorySize(HistoryOrder historyOrder) {
        return String.valueOf(historyOrder.getNumberOfOrders());
    }

    /**
     * firstOrNull handles a null or empty order list, which yields the placeholder instead of an
     * exception.
     */
    public static String getFirstOrderNumberEds(HistoryOrder historyOrder) {
        UserOrder firstUserOrderNumber = CollectionUtil.firstOrNull(historyOrder.getOrders());
        return firstUserOrderNumber != null
                ? firstUserOrderNumber.getUserOrderNumber()
                : " - ";
    }

    public static String getFirstOrderNumberWebOrderId(HistoryOrder historyOrder) {
        UserOrder firstUserOrderNumber = CollectionUtil.firstOrNull(historyOrder.getOrders());
        return firstUserOrderNumber != null
                ? firstUserOrderNumber.getWebOrderID()
                : " - ";
    }

    /**
     * False for a null, empty or single-order list; true from two orders up.
     */
    public static boolean isOrderNumberMoreThanOne(HistoryOrder historyOrder) {
        return !CollectionUtil.isEmpty(historyOrder.getOrders()) &&
                historyOrder.getOrders().size() > 1;
    }
}
