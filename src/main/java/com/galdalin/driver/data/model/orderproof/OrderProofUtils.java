/*
 * Decides how an order-proof submission is named, whether it must be reported or completed, and
 * whether its fields are complete enough to send. All methods are static and read an
 * OrderProofParameter without changing it. isValidForRequest is the gate that collects user-facing
 * errors. shouldReport and shouldCompleteOrders are separate yes/no checks on the same parameter's
 * statuses.
 */
package com.galdalin.driver.data.model.orderproof;

import com.galdalin.driver.data.model.tasks.TaskType;
import com.galdalin.driver.data.utils.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static com.galdalin.driver.data.utils.Strings.isEmpty;
import static dagger.internal.Preconditions.checkNotNull;

public class OrderProofUtils {

    /**
     * Uses "HH", the 24-hour field, matching TaskDateFormatter, which writes the timestamp.
     */
    private static final String ORDER_PROOF_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";

    public static Date getStringOrderDate(String date) {
        // Parses a timestamp written in the pattern above, passing null as the third argument of
        // DateUtils.formatDate.
        return DateUtils.formatDate(ORDER_PROOF_DATE_FORMAT, date, null);
    }

    public static String createFileName(OrderProofParameter orderProofParameter) {
        // Joins the task id and the task type's toString with no separator, so task 42 gives a
        // name starting "42"; two task types sharing an id get different names only if their
        // toString values differ.
        return String.valueOf(orderProofParameter.getTaskId()) + orderProofParameter.getTaskType().toString();
    }

    public static int createNotificationId(OrderProofParameter orderProofParameter) {
        // The task id itself is the notification id, so repeated calls for one task reuse one id.
        return orderProofParameter.getTaskId();
    }

    /**
     * True as soon as any status has a non-null reason id; a null status list, or one with no
     * reasons, gives false.
     */
    public static boolean shouldReport(OrderProofParameter orderProofParameter) {
        if (orderProofParameter.getOrderStatuses() != null) {
            for (OrderProofStatus orderProof : orderProofParameter.getOrderStatuses()) {
                if (orderProof.getReasonId() != null) {
                    return true;
                }
            }
        }

        return false;
    }

    public static boolean shouldCompleteOrders(OrderProofParameter orderProofParameter) {
        // Pickups and legs other than the last complete whatever their statuses; only a last-leg
        // delivery needs at least one accepted status.
        if (orderProofParameter.getTaskType() == TaskType.PICKUP || !orderProofParameter.isLastLeg())
            return true;

        if (orderProofParameter.getOrderStatuses() != null) {
            for (OrderProofStatus orderProof : orderProofParameter.getOrderStatuses()) {
                if (orderProof.isAccepted()) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Returns an empty list when the parameter may be sent; a null parameter, task id or task type
     * throws instead of producing an error.
     */
    public static List<OrderProofError> isValidForRequest(OrderProofParameter orderProofParameter) {
        checkNotNull(orderProofParameter, "OrderParameter must not be null");
        checkNotNull(orderProofParameter.getTaskId(), "TaskId must not be null");
        checkNotNull(orderProofParameter.getTaskType(), "TaskType must not be null");

        List<OrderProofError> errors = new ArrayList<>();
        boolean isPickup = orderProofParameter.getTaskType() == TaskType.PICKUP;
        boolean isLastLeg = orderProofParameter.isLastLeg();

        // A missing name or relation is EMPTY_RECIPIENT for every task type.
        if (isEmpty(orderProofParameter.getRecipientName()) || isEmpty(orderProofParameter.getRecipientRelation()))
            errors.add(OrderProofError.EMPTY_RECIPIENT);

        if (!isPickup) {
            // For deliveries the phone is also required; the contains check keeps EMPTY_RECIPIENT
            // from being listed twice, so an empty name plus an empty phone still gives one entry.
            if (isEmpty(orderProofParameter.getRecipientPhone()) && !errors.contains(OrderProofError.EMPTY_RECIPIENT))
                errors.add(OrderProofError.EMPTY_RECIPIENT);

            if (isLastLeg && (orderProofParameter.getOrderIDs() == null || (orderProofParameter.getOrderIDs() != null && orderProofParameter.getOrderIDs().isEmpty())))
                errors.add(OrderProofError.EMPTY_ORDER);

            if (isLastLeg && orderProofParameter.isCod() && !orderProofParameter.isCodConfirmed())
                errors.add(OrderProofError.COD_NOT_CONFIRMED);
        }

        // For pickups the order count must not be negative or flagged empty, so a count of 0 that
        // is not flagged empty passes.
        if (isPickup && (orderProofParameter.getNumberOfOrders() < 0 || orderProofParameter.isNumberOfOrderEmpty()))
            errors.add(OrderProofError.EMPTY_ORDER);

        if (errors.isEmpty()) {
            // These run only once no user-facing error was found, and they throw instead of adding
            // to the list.
            checkNotNull(orderProofParameter.getOrderIDs(), "OrderIds must not be null");
            checkNotNull(orderProofParameter.getOrderIDs().isEmpty(), "OrderIds must not be empty");
            checkNotNull(orderProofParameter.getOrderRouteIds(), "OrderRouteIds must not be empty");
        }

        return errors;
    }

}
