/*
 * Builds the request body for reporting a pickup task: a reason id, an optional next assignment
 * time and photo URL, the driver's coordinates, and the GUIDs of every order in the task. The
 * create factories are the usual way to build it, pulling the GUIDs from a Task and the
 * coordinates from a DriverLocation. Gson serializes the keys given in @SerializedName.
 */
package com.galdalin.driver.data.model.reports;

import com.galdalin.driver.data.model.location.DriverLocation;
import com.galdalin.driver.data.model.orders.UserOrder;
import com.galdalin.driver.data.model.tasks.Task;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import rx.Observable;

public class ReportPickupParameter {

    @SerializedName("createdDate")
    private String createdDate;

    @SerializedName("reasonID")
    private int reasonID;

    @SerializedName("nextAssigmentTime")
    private String nextAssigmentTime;

    @SerializedName("latitude")
    private double latitude;

    @SerializedName("longitude")
    private double longitude;

    @SerializedName("orderGuIDs")
    private List<String> orderGuIDs;

    @SerializedName("photoUrl")
    private String photoUrl;

    /**
     * The list of order GUIDs comes first here, while the create factories take the task first.
     */
    public ReportPickupParameter(List<String> orderGuIDs, int reasonID, String nextAssigmentTime, double latitude, double longitude, String photoUrl) {
        this.reasonID = reasonID;
        this.nextAssigmentTime = nextAssigmentTime;
        this.latitude = latitude;
        this.longitude = longitude;
        this.orderGuIDs = orderGuIDs;
        this.photoUrl = photoUrl;
    }

    public int getReasonID() {
        return reasonID;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getNextAssigmentTime() {
        return nextAssigmentTime;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public List<String> getOrderGuIDs() {
        return orderGuIDs;
    }

    /**
     * Passes null for both the next assignment time and the image URL.
     */
    public static ReportPickupParameter create(Task task, DriverLocation location, int reasonId) {
        return create(task, location, reasonId, null, null);
    }

    /**
     * Maps each of the task's orders to its GUID, keeping their order, and collects them
     * synchronously with toBlocking().first(); a task with no orders gives an empty list. The
     * imageUrl argument becomes the "photoUrl" field.
     */
    public static ReportPickupParameter create(Task task, DriverLocation location, int reasonId, String nextAssigmentTime, String imageUrl) {
        return new ReportPickupParameter(
                Observable.from(task.getOrders())
                        .map(UserOrder::getUserOrderGuID)
                        .toList()
                        .toBlocking()
                        .first()
                , reasonId
                , nextAssigmentTime
                , location.getLatitude()
                , location.getLongitude()
                , imageUrl
        );
    }
}
