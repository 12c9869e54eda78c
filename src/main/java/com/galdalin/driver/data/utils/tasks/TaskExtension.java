/*
 * Holds static helpers that read Task objects, most of them through the task's order list. Trip
 * type and order status come from the first order only, while the confirmation, COD and banking
 * checks require every order to match. getTripType and isWaitingForConfirmation throw
 * IllegalStateException on an empty order list, and so does any helper built on them, such as
 * isTripType, isShowScan and isPickupFirstleg. isLastLeg and getOrderSize instead treat a missing
 * list as false or "0".
 */
package com.galdalin.driver.data.utils.tasks;

import com.galdalin.driver.data.model.orders.Address;
import com.galdalin.driver.data.model.orders.OrderStatus;
import com.galdalin.driver.data.model.orders.TripType;
import com.galdalin.driver.data.model.orders.UserOrder;
import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver.data.model.tasks.TaskType;
import com.galdalin.driver.data.utils.CollectionUtil;
import com.galdalin.driver.data.utils.DateUtils;
import com.galdalin.driver.data.utils.Strings;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TaskExtension {
    public static boolean isShowScan(Task task) {
        // The task-type test runs first, so a task that is not PICKUP returns false before the
        // order-dependent checks that can throw. The scan is offered for at most 25 orders,
        // inclusive.
        return task.getTaskType() == TaskType.PICKUP
                && isTripType(task, TripType.FIRSTLEG)
                && !isWaitingForConfirmation(task)
                && (task.getOrders() == null ? 0 : task.getOrders().size()) <= 25;
    }

    /**
     * Returns true only when every order is waiting for confirmation; a single order that is not
     * waiting makes it false.
     */
    public static boolean isWaitingForConfirmation(Task task) {
        if (CollectionUtil.isEmpty(task.getOrders())) {
            throw new IllegalStateException("Orders in Task cannot be empty");
        }

        return CollectionUtil.all(task.getOrders(), UserOrder::isWaitingForConfirmation);
    }

    /**
     * Builds "first last", adding the space only when both parts exist, so first "Ana" with no
     * last name gives "Ana". When both names are blank it falls back to the task's own name. A
     * task with no address returns null instead of falling back.
     */
    public static String getName(Task task) {
        Address address = task.getAddress();
        if (address == null) {
            return null;
        }

        StringBuilder name = new StringBuilder();
        if (!Strings.isEmpty(address.getFirstName())) {
            name.append(address.getFirstName());
        }

        if (!Strings.isEmpty(address.getLastName())) {
            if (name.length() > 0) {
                name.append(" ");
            }

            name.append(address.getLastName());
        }

        // The trim check also routes whitespace-only names to the fallback.
        if (Strings.isEmpty(name.toString().trim())) {
            return task.getName();
        }

        return name.toString();
    }

    /**
     * A query for LASTLEG also matches INTERHUB tasks, but a query for INTERHUB matches only
     * INTERHUB. Every other trip type must match exactly.
     */
    public static boolean isTripType(Task task, TripType tripType) {
        TripType taskTripType = getTripType(task);
        if (tripType == TripType.LASTLEG) {
            return taskTripType == TripType.LASTLEG
                    || taskTripType == TripType.INTERHUB;
        } else {
            return taskTripType == tripType;
        }
    }

    public static TripType getTripType(Task task) {
        if (CollectionUtil.isEmpty(task.getOrders())) {
            throw new IllegalStateException("Orders must not be empty!");
        }

        // The first order's trip type stands for the whole task.
        return CollectionUtil.first(task.getOrders()).getTripType();
    }

    /**
     * A missing deadline becomes the current time. The pattern uses a 24-hour "HH" field and a
     * literal 'Z', read as UTC.
     */
    public static Date formatDeadline(String deadline) {
        return Strings.isEmpty(deadline) ? new Date() : DateUtils.formatDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", deadline, null);
    }

    /**
     * Before proof of pickup exists it returns just the order count, such as "5". After proof it
     * returns picked over total, such as 3 of 5 giving "3/5".
     */
    public static String getOrderSizeAfterPickUp(Task taskDetail) {
        if (taskDetail.getProofOfPickup() == null) {
            return getOrderSize(taskDetail);
        } else {
            return Strings.format("%d/%s", taskDetail.getProofOfPickup().getNumberOfOrders(), getOrderSize(taskDetail)) ;
        }
    }

    public static String getOrderSize(Task task) {
        return task.getOrders() == null ? "0" : String.valueOf(task.getOrders().size());
    }

    /**
     * Unlike getOrderSize, this helper expects a non-null order list.
     */
    public static int getOrderNumberSize(Task task) {
        return task.getOrders().size();
    }
    
    public static String getFirstOrderNumberEds(Task task) {
        String userOrderNumber = CollectionUtil.first(task.getOrders()).getUserOrderNumber();
        // A blank order number is shown as the placeholder " - ".
        return !Strings.isEmpty(userOrderNumber) ? CollectionUtil.first(task.getOrders()).getUserOrderNumber() : " - ";
    }

    public static String getFirstOrderWebOrderId(Task task) {
        String webOrderId = CollectionUtil.first(task.getOrders()).getWebOrderID();
        return !Strings.isEmpty(webOrderId) ? CollectionUtil.first(task.getOrders()).getWebOrderID() : " - ";
    }

    public static boolean isDeliverLastLeg(Task task) {
        return isLastLeg(task) && task.getTaskType() == TaskType.DROPOFF;
    }

    /**
     * This check reads the first order's own last-leg flag rather than its trip type, and it
     * returns false for a null or empty list instead of throwing.
     */
    public static boolean isLastLeg(Task task) {
        return task.getOrders() != null && !task.getOrders().isEmpty() && task.getOrders().get(0).isLastLeg();
    }

    /**
     * Applies the same conditions as isShowScan but without the 25-order limit.
     */
    public static boolean isPickupFirstleg(Task task) {
        return task.getTaskType() == TaskType.PICKUP
                && isTripType(task, TripType.FIRSTLEG)
                && !isWaitingForConfirmation(task);
    }

    public static boolean isShowingCod(Task taskDetail) {
        // Reads the task's own COD flag, not the all-orders check in isCod below.
        return taskDetail.isCod() && isLastLeg(taskDetail) && taskDetail.getTaskType() == TaskType.DROPOFF;
    }

    public static boolean isCod(Task task) {
        return CollectionUtil.all(task.getOrders(), UserOrder::isCod);
    }

    public static boolean isBanking(Task task) {
        return CollectionUtil.all(task.getOrders(), UserOrder::isBanking);
    }

    /**
     * Produces one route id per order, in the same order as the list.
     */
    public static List<Integer> getCurrentOrderRouteIds(List<UserOrder> orders) {
        List<Integer> ordersRouteIds = new ArrayList<>();

        for (UserOrder userOrder : orders) {
            ordersRouteIds.add(userOrder.getSafeCurrentOrderRouteId());
        }

        return ordersRouteIds;
    }

    public static OrderStatus getOrderStatus(Task task) {
        return CollectionUtil.first(task.getOrders()).getOrderStatus();
    }
}
