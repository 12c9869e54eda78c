/*
 * Names the two task-list tabs; the pager gives page 0 PICKUP and page 1 DELIVERY.
 */
package com.galdalin.driver2.features.order.tasklist;

public enum TabType {
    PICKUP,
    DELIVERY
}
