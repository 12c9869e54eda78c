/*
 * Collects reason ids from ReportReasonFactory in their given order, so each assertion checks both
 * which reasons appear and their order. It also checks the icon chosen for a reason id.
 */
package com.galdalin.driver2.utils.reports;

import static org.junit.Assert.assertEquals;

import com.galdalin.driver.R;
import com.galdalin.driver.data.model.reports.ReportReason;
import com.galdalin.driver2.features.report.ReportType;
import com.galdalin.host.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The reasons the report screen offers, per task kind, COD and banking. */
@RunWith(AppRunner.class)
public class ReportReasonFactoryTest {

    private static List<Integer> ids(ReportType type, boolean cod, boolean banking) {
        List<Integer> ids = new ArrayList<>();
        for (ReportReason reason : ReportReasonFactory.getReportReasons(new ReportReasonParameter(type, cod, banking))) {
            ids.add(reason.getReasonId());
        }
        return ids;
    }

    @Test
    public void pickupsGetThePickupReasonsWhateverTheFlags() {
        // A pickup gets the same six reasons whether or not COD is set.
        List<Integer> pickup = Arrays.asList(27, 28, 7, 1, 2, 19);
        assertEquals(pickup, ids(ReportType.PICKUP, false, false));
        assertEquals(pickup, ids(ReportType.PICKUP, true, false));
    }

    @Test
    public void dropOffsOfferCannotPayOnlyForCodAndSpecialReasonsOnlyForBanking() {
        // The COD in-transit list differs from the non-COD one only by reason 6; a done task with
        // banking ends with REASON_SPECIAL, and the special type lists reasons 16 to 26.
        assertEquals(Arrays.asList(1, 13, 14, 3, 2, 4, 6, 7), ids(ReportType.IN_TRANSIT, true, false));
        assertEquals(Arrays.asList(1, 13, 14, 3, 2, 4, 7), ids(ReportType.IN_TRANSIT, false, false));
        assertEquals(Arrays.asList(3, 2, 1, 4, 7, 13, 14, ReportReason.REASON_SPECIAL),
                ids(ReportType.DONE, false, true));
        assertEquals(Arrays.asList(16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26), ids(ReportType.SPECIAL, true, true));
    }

    @Test
    public void reportedOrdersShowTheIconOfTheirReason() {
        // single throws unless exactly one value is emitted; reason 3 gives the reject icon and 19
        // gives ICON_INVALID.
        assertEquals(R.drawable.ic_report_reason_reject, (int) ReportReasonFactory.getReportImage(3).toBlocking().single());
        assertEquals(ReportReason.ICON_INVALID, (int) ReportReasonFactory.getReportImage(19).toBlocking().single());
    }
}
