/*
 * Tests the three ways a ReportBulkParameter is built: copied from a queued parameter with a photo
 * URL added, from a task's orders with one reason, and from proof statuses that carry a reason. It
 * also pins the JSON each ReportParam serialises to and what getOrderId returns.
 */
package com.galdalin.driver.data.model.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.galdalin.driver.data.model.location.DriverLocation;
import com.galdalin.driver.data.model.orderproof.OrderProofStatus;
import com.galdalin.driver.data.model.orders.UserOrder;
import com.galdalin.driver.data.model.reports.ReportBulkParameter.ReportParam;
import com.galdalin.host.AppRunner;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Arrays;
import java.util.Date;

@RunWith(AppRunner.class)
public class ReportBulkParameterTest {

    /**
     * Fixed coordinates used as the report location.
     */
    private static final DriverLocation HERE = new DriverLocation(-6.1858, 106.8262);
    /**
     * What new Date(0) is expected to format as in a report's created date.
     */
    private static final String EPOCH = "1970-01-01T00:00:00+0000";

    @Test
    public void photoUrlGoesIntoEveryParamOfACopy() {
        ReportBulkParameter queued = new ReportBulkParameter(Arrays.asList(
                new ReportParam(240010, 4, EPOCH), new ReportParam(240011, 4, EPOCH)), -6.1858, 106.8262);

        // from returns a new parameter; the queued one is checked afterwards to still lack a
        // photo.
        ReportBulkParameter sent = ReportBulkParameter.from(queued, "https://s3.example/report.jpg");

        assertEquals(2, sent.getReportParams().size());
        for (int i = 0; i < 2; i++) {
            ReportParam param = sent.getReportParams().get(i);
            assertEquals(queued.getReportParams().get(i).getOrderID(), param.getOrderID());
            assertEquals(4, param.getReasonID());
            assertEquals(EPOCH, param.getCreatedDate());
            // Pins Gson's exact output, so the field names and their order are part of the
            // expected request body.
            assertEquals("{\"orderID\":" + param.getOrderID() + ",\"reasonID\":4,\"createdDate\":\"" + EPOCH
                    + "\",\"photoURL\":\"https://s3.example/report.jpg\"}", new Gson().toJson(param));
        }
        assertEquals(-6.1858, sent.getLatitude(), 0);
        assertEquals(106.8262, sent.getLongitude(), 0);
        // the queued parameter keeps no photo
        assertNull(new Gson().toJsonTree(queued.getReportParams().get(0)).getAsJsonObject().get("photoURL"));
    }

    @Test
    public void everyOrderOfTheTaskGetsTheChosenReasonAndTheReportDate() {
        // Reason 13 and the date are expected on every order, and the params keep the order of the
        // list passed in.
        ReportBulkParameter parameter = ReportBulkParameter.from(Arrays.asList(order(240010), order(240011)), 13,
                new Date(0), HERE);

        assertEquals(2, parameter.getReportParams().size());
        assertEquals(240010, parameter.getReportParams().get(0).getOrderID());
        assertEquals(240011, parameter.getReportParams().get(1).getOrderID());
        for (ReportParam param : parameter.getReportParams()) {
            assertEquals(13, param.getReasonID());
            assertEquals(EPOCH, param.getCreatedDate());
        }
        assertEquals(HERE.getLatitude(), parameter.getLatitude(), 0);
        // getOrderId is expected to return the first param's order id.
        assertEquals(240010, ReportBulkParameter.getOrderId(parameter));
    }

    @Test
    public void onlyStatusesWithAReasonAreReported() {
        OrderProofStatus delivered = new OrderProofStatus(order(240010));
        // A completed status without a reason is expected to be left out of the report.
        delivered.setCompleted(true);
        OrderProofStatus refused = new OrderProofStatus(order(240011));
        // The reason id is set as a string and expected back as the int 3.
        refused.setReasonId("3");

        ReportBulkParameter parameter = ReportBulkParameter.from(Arrays.asList(delivered, refused), new Date(0), HERE);

        assertEquals(1, parameter.getReportParams().size());
        assertEquals(240011, parameter.getReportParams().get(0).getOrderID());
        assertEquals(3, parameter.getReportParams().get(0).getReasonID());
        // With no params left, getOrderId is expected to return 0.
        assertEquals(0, ReportBulkParameter.getOrderId(
                ReportBulkParameter.from(Arrays.asList(delivered), new Date(0), HERE)));
    }

    private static UserOrder order(int id) {
        // Builds an order through Gson with only the UserOrderID key set, which the tests expect
        // to read back as the order id.
        return new Gson().fromJson("{\"UserOrderID\":" + id + "}", UserOrder.class);
    }
}
