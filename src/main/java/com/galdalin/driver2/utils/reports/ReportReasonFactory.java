/*
 * Builds the list of reasons a driver can pick when reporting a task, and looks up a reason's icon
 * by its id. getReportReasons picks a fixed list by report type, then adjusts it using the two
 * flags in ReportReasonParameter: banking appends a special reason, and non-COD drops the reason
 * with id 6. Every list method constructs new ReportReason objects on each call. getReportImage
 * reuses the done and special lists as its lookup table.
 */
package com.galdalin.driver2.utils.reports;

import com.galdalin.driver.R;
import com.galdalin.driver.data.model.reports.ReportReason;
import com.galdalin.driver.data.utils.CollectionUtil;
import com.galdalin.driver2.features.report.ReportType;

import java.util.Arrays;
import java.util.List;

import rx.Observable;

public class ReportReasonFactory {

    /**
     * SPECIAL returns the special list as it is, and any other type starts from its own list.
     * Example: IN_TRANSIT with isCod false and isBanking true starts with 8 reasons, gains the
     * special reason at the end and loses id 6, so it returns 8. The pickup list holds no id 6, so
     * removing it leaves that list unchanged. A null parameter throws NullPointerException.
     */
    public static List<ReportReason> getReportReasons(ReportReasonParameter parameter) {

        if (parameter.getReportType() == ReportType.SPECIAL) {
            return getSpecialReason();
        } else {
            List<ReportReason> reportReasons = getReportReasonByType(parameter.getReportType());

            if (parameter.isBanking()) {
                // Appended after the type's reasons, so the special reason comes last in the list.
                reportReasons.add(ReportReason.createSpecialReason(R.string.reason_special));
            }

            // the "cannot pay" reason only applies to cash on delivery
            if (!parameter.isCod()) {
                // List.remove matches by equals against a reason built from id 6 alone. It removes
                // only the first equal entry and does nothing when no entry matches.
                reportReasons.remove(ReportReason.createReasonWithId(6));
            }

            return reportReasons;
        }
    }

    /**
     * DONE and IN_TRANSIT have their own lists, and every other type falls through to the pickup
     * list. A null reportType throws NullPointerException from the switch.
     */
    private static List<ReportReason> getReportReasonByType(ReportType reportType) {
        switch (reportType) {
            case DONE:
                return getDoneReportReason();
            case IN_TRANSIT:
                return getInProgressReportReason();
            default:
                return getPickupReason();
        }
    }

    /**
     * Holds the same eight ids, icons and texts as the done list, in a different order; the list
     * order is the order callers receive.
     */
    private static List<ReportReason> getInProgressReportReason() {
        return CollectionUtil.newArrayList(new ReportReason[]{
                new ReportReason(1, R.drawable.ic_report_reason_wrong_address,
                        R.string.reason_wrong_address),
                new ReportReason(13, R.drawable.ic_report_reason_reschedule,
                        R.string.reason_reschedule),
                new ReportReason(14, R.drawable.ic_report_reason_natural_disaster,
                        R.string.reason_natural_disaster),
                new ReportReason(3, R.drawable.ic_report_reason_reject,
                        R.string.reason_rejected),
                new ReportReason(2, R.drawable.ic_report_reason_no_receiver,
                        R.string.reason_not_around),
                new ReportReason(4, R.drawable.ic_report_reason_cannot_call,
                        R.string.reason_cannot_call),
                new ReportReason(6, R.drawable.ic_report_reason_cannot_pay,
                        R.string.reason_cannot_pay),
                new ReportReason(7, R.drawable.ic_report_reason_damaged_package,
                        R.string.reason_damaged_package)
        });
    }

    private static List<ReportReason> getDoneReportReason() {
        return CollectionUtil.newArrayList(new ReportReason[]{
                new ReportReason(3, R.drawable.ic_report_reason_reject,
                        R.string.reason_rejected),
                new ReportReason(2, R.drawable.ic_report_reason_no_receiver,
                        R.string.reason_not_around),
                new ReportReason(1, R.drawable.ic_report_reason_wrong_address,
                        R.string.reason_wrong_address),
                new ReportReason(4, R.drawable.ic_report_reason_cannot_call,
                        R.string.reason_cannot_call),
                new ReportReason(6, R.drawable.ic_report_reason_cannot_pay,
                        R.string.reason_cannot_pay),
                new ReportReason(7, R.drawable.ic_report_reason_damaged_package,
                        R.string.reason_damaged_package),
                new ReportReason(13, R.drawable.ic_report_reason_reschedule,
                        R.string.reason_reschedule),
                new ReportReason(14, R.drawable.ic_report_reason_natural_disaster,
                        R.string.reason_natural_disaster)
        });
    }

    /**
     * Id 27 reuses the reject icon with its own text, and id 2 uses a pickup-specific text instead
     * of the one used in the other lists.
     */
    private static List<ReportReason> getPickupReason() {
        return CollectionUtil.newArrayList(new ReportReason[]{
                new ReportReason(27, R.drawable.ic_report_reason_reject,
                        R.string.reason_item_not_ready),
                new ReportReason(28, R.drawable.ic_report_reason_package_oversized,
                        R.string.reason_package_oversized),
                new ReportReason(7, R.drawable.ic_report_reason_damaged_package,
                        R.string.reason_damaged_package),
                new ReportReason(1, R.drawable.ic_report_reason_wrong_address,
                        R.string.reason_wrong_address),
                new ReportReason(2, R.drawable.ic_report_reason_no_receiver,
                        R.string.reason_not_around_pickup),
                new ReportReason(19, R.drawable.ic_report_reason_closed,
                        R.string.reason_closed_pickup_place)
        });
    }

    /**
     * Arrays.asList returns a fixed-size list, so calling add or remove on it throws
     * UnsupportedOperationException. These reasons are built from an id and a text only.
     */
    private static List<ReportReason> getSpecialReason() {
        return Arrays.asList(
                new ReportReason(16, R.string.reason_move_out),
                new ReportReason(17, R.string.reason_not_recognized),
                new ReportReason(18, R.string.reason_rarely_in_place),
                new ReportReason(19, R.string.reason_office_closed),
                new ReportReason(20, R.string.reason_leave_holiday_sick),
                new ReportReason(21, R.string.reason_out_of_town),
                new ReportReason(22, R.string.reason_passed_away),
                new ReportReason(23, R.string.reason_retired),
                new ReportReason(24, R.string.reason_difficult_to_meet),
                new ReportReason(25, R.string.reason_negative_location),
                new ReportReason(26, R.string.reason_incomplete_address)
        );
    }

    /**
     * Emits the icon of the first reason whose id matches, checking the done list before the
     * special list. If no id matches, first() ends the stream with NoSuchElementException rather
     * than completing empty.
     */
    public static Observable<Integer> getReportImage(int reportReason) {
        return Observable.from(getDoneReportReason())
                .mergeWith(Observable.from(getSpecialReason()))
                .filter(reason -> reason.getReasonId() == reportReason)
                .map(ReportReason::getReasonIcon)
                .first();
    }
}
