/*
 * Builds the request body for a bulk report: one entry per order, each with an order id, a reason
 * id, a formatted creation date and an optional photo URL, plus a single driver latitude and
 * longitude. The static factories build it from a list of orders that share one reason, or from
 * order proof statuses that carry their own reasons, or by copying an existing parameter with a
 * photo URL added to every entry. Gson serializes the field names given in @SerializedName.
 */
package com.galdalin.driver.data.model.reports;

import com.galdalin.driver.data.model.location.DriverLocation;
import com.galdalin.driver.data.model.orderproof.OrderProofStatus;
import com.galdalin.driver.data.model.orders.UserOrder;
import com.galdalin.driver.data.utils.reports.ReportDateFormatter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observable;

public class ReportBulkParameter implements Serializable {

    /**
     * One report line. Its fields are set only through the constructors, and ReportParam has no
     * setters.
     */
    public static class ReportParam implements Serializable {

        @SerializedName("orderID")
        private int orderID;

        @SerializedName("reasonID")
        private int reasonID;

        @SerializedName("createdDate")
        private String createdDate;

        @SerializedName("photoURL")
        private String photoUrl;

        /**
         * Leaves photoUrl null; the two-argument from later copies entries with a URL filled in.
         */
        public ReportParam(int orderID, int reasonID, String createdDate) {
            this(orderID, reasonID, createdDate, null);
        }

        public ReportParam(int orderID, int reasonID, String createdDate, String photoUrl) {
            this.orderID = orderID;
            this.reasonID = reasonID;
            this.createdDate = createdDate;
            this.photoUrl = photoUrl;
        }

        public int getOrderID() {
            return orderID;
        }

        public int getReasonID() {
            return reasonID;
        }

        public String getCreatedDate() {
            return createdDate;
        }

    }

    @SerializedName("ReportParams")
    private List<ReportParam> ReportParams;

    @SerializedName("latitude")
    private double latitude;
    @SerializedName("longitude")
    private double longitude;

    public ReportBulkParameter(List<ReportParam> reportParams, double latitude, double longitude) {
        ReportParams = reportParams;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public List<ReportParam> getReportParams() {
        return ReportParams;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Runs RxJava synchronously through toBlocking().first() to return a new parameter whose
     * entries match the input's id, reason and date but all carry the same photoUrl. The input
     * object is left unchanged, and an empty list gives a parameter with an empty list.
     */
    public static ReportBulkParameter from(ReportBulkParameter parameter, String photoUrl) {
        return
                Observable.from(parameter.getReportParams())
                        .map(reportParam -> new ReportParam(reportParam.getOrderID(), reportParam.getReasonID(), reportParam.getCreatedDate(), photoUrl))
                        .toList()
                        .map(params -> new ReportBulkParameter(params, parameter.getLatitude(), parameter.getLongitude()))
                        .toBlocking()
                        .first();
    }


    /**
     * Formats the date once and gives every order the same reason and timestamp; for three orders
     * with reason 2 it produces three entries, each with reason 2.
     */
    public static ReportBulkParameter from(List<UserOrder> userOrders, int reasonId, Date date, DriverLocation location) {
        String formattedDate = ReportDateFormatter.getFormattedReportDate(date);

        List<ReportParam> params = new ArrayList<>();
        for (UserOrder userOrder : userOrders) {
            params.add(new ReportParam(userOrder.getUserOrderID(), reasonId, formattedDate));
        }

        return new ReportBulkParameter(params, location.getLatitude(), location.getLongitude());
    }


    /**
     * Statuses with a null reason id are skipped, so three statuses of which one has no reason
     * produce two entries; an empty result is still returned as a parameter.
     */
    public static ReportBulkParameter from(List<OrderProofStatus> orderProofStatuses, Date createdDate, DriverLocation location) {
        String formattedDate = ReportDateFormatter.getFormattedReportDate(createdDate);

        List<ReportParam> params = new ArrayList<>();
        for (OrderProofStatus status : orderProofStatuses) {
            if (status.getReasonId() != null) {
                params.add(new ReportParam(status.getUserOrder().getUserOrderID(), Integer.valueOf(status.getReasonId()), formattedDate));
            }
        }

        return new ReportBulkParameter(params, location.getLatitude(), location.getLongitude());
    }


    /**
     * Returns the first entry's order id, or 0 when the list is null or empty.
     */
    public static int getOrderId(ReportBulkParameter parameter) {
        return parameter.getReportParams() != null && !parameter.getReportParams().isEmpty() ? parameter.getReportParams().get(0).getOrderID() : 0;
    }

}
