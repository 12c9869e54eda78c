/*
 * Four notification type codes, stored as strings rather than ints.
 */
package com.galdalin.driver.data.model.gcm;

public class NotificationIds {

    public static final String ORDER_ACCEPTED = "1";

    public static final String TRANSFER_COMPLETE = "211";

    public static final String SUCCESSFUL_COD = "19";

    public static final String PACKAGE_ALREADY_PICKEDUP = "22";

}
