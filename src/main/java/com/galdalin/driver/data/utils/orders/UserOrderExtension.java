/*
 * Predicates over UserOrder: ownership by a positive user order ID, and matching an identifier
 * against its order number or web order ID.
 */
package com.galdalin.driver.data.utils.orders;

import com.galdalin.driver.data.model.orders.UserOrder;
import com.galdalin.driver.data.utils.Strings;

import java.util.Locale;

public class UserOrderExtension {

    public static boolean isMine(UserOrder order) {
        return order.getUserOrderID() > 0;
    }

    /**
     * Case-insensitive prefix test, so "EDS12" is true; s must not be null.
     */
    public static boolean isEds(String s) {
        return s.toLowerCase(Locale.getDefault()).startsWith("eds");
    }

    /**
     * identifier must be non-null; null or empty order fields never match.
     */
    public static boolean isFromOrder(UserOrder order, String identifier) {
        boolean isEdsEquals = !Strings.isEmpty(order.getUserOrderNumber())
                && identifier.equalsIgnoreCase(order.getUserOrderNumber());
        boolean isWebIdEquals = !Strings.isEmpty(order.getWebOrderID())
                && identifier.equalsIgnoreCase(order.getWebOrderID());

        return isEdsEquals || isWebIdEquals;
    }

}
