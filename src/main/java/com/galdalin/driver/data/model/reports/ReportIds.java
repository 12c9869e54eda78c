/*
 * Gives names to integer report reason codes. The values skip 9 and 15, so they cannot be used as
 * contiguous indexes; compare against the named constants instead.
 */
package com.galdalin.driver.data.model.reports;

public class ReportIds {

    public static final int BAD_ADDRESS = 1;
    public static final int CONSIGNEE_NOT_AROUND = 2;
    public static final int CONSIGNEE_REFUSED_TO_ACCEPT = 3;
    public static final int CONSIGNEE_CANNOT_BE_CONTACTED = 4;
    public static final int CONSIGNEE_CHANGE_MIND = 5;
    public static final int CONSIGNEE_DOES_NOT_HAVE_ENOUGH_CASH = 6;
    public static final int STUFF_OR_BOX_IS_BROKEN = 7;
    public static final int STUFF_DOES_NOT_MATCH_SPECIFICATION = 8;
    /**
     * The numbering jumps from 8 to 10 here and again from 14 to 16.
     */
    public static final int COD_MISMATCH = 10;
    public static final int MANUAL_PROCESS = 11;
    public static final int OUT_OF_COVERAGE = 12;
    public static final int CONSIGNEE_WANT_RESCHEDULE = 13;
    public static final int NATURAL_DISASTER = 14;
    public static final int CONSIGNEE_MOVE_OUT = 16;
    public static final int CONSIGNEE_NOT_RECOGNIZED = 17;
    public static final int CONSIGNEE_RARELY_IN_PLACE = 18;
    public static final int OFFICE_CLOSED = 19;
    public static final int LEAVE_HOLIDAY_SICK = 20;
    public static final int OUT_OF_TOWN = 21;
    public static final int CONSIGNEE_PASSED_AWAY = 22;
    public static final int CONSIGNEE_RETIRED_RESIGNED = 23;
    public static final int CONSIGNEE_DIFFICULT_TO_MEET = 24;
    public static final int NEGATIVE_LOCATION = 25;
    public static final int INCOMPLETE_ADDRESS = 26;
    public static final int ITEM_NOT_READY = 27;
    public static final int PACKAGE_OVERSIZE = 28;

}
