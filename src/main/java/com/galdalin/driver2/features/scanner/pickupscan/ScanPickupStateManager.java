/*
 * Holds the mutable list of order proof statuses for one pickup scan session, plus a sender taken
 * from the first status that has one. The presenter queries it for duplicates and appends new
 * identifiers or moves matched statuses to the end marked completed. It also answers completion
 * questions as single-value observables.
 */
package com.galdalin.driver2.features.scanner.pickupscan;

import com.galdalin.driver.data.model.auth.User;
import com.galdalin.driver.data.model.orderproof.OrderProofStatus;
import com.galdalin.driver.data.model.orders.UserOrder;
import com.galdalin.driver.data.utils.CollectionUtil;
import com.galdalin.driver.data.utils.orders.UserOrderExtension;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class ScanPickupStateManager {

    private List<OrderProofStatus> statuses = new ArrayList<>();
    private User sender;

    public boolean isDuplication(String orderIdentifier) {
        boolean isDuplication = false;
        for (OrderProofStatus status : statuses) {
            // Only accepted statuses count, so an identifier that matches only unaccepted statuses
            // is not a duplicate.
            if (!status.isAccepted()) continue;

            UserOrder order = status.getUserOrder();
            if (UserOrderExtension.isFromOrder(order, orderIdentifier)) {
                isDuplication = true;
                break;
            }
        }

        return isDuplication;
    }

    public void init(List<OrderProofStatus> statuses) {
        // Appends to the current list rather than replacing it.
        this.statuses.addAll(statuses);

        for (OrderProofStatus status : statuses) {
            // Example: if the first status has no order and the second has an order with a user,
            // that user becomes the sender; if no status has one, sender stays null.
            if (status.getUserOrder() == null || status.getUserOrder().getUser() == null) {
                // find next if status haven't sender info
                continue;
            }

            sender = status.getUserOrder().getUser();
            break;
        }
    }

    public void addExisting(String orderIdentifier) {
        // get desire status in list if any
        OrderProofStatus orderStatus = CollectionUtil.getIn(statuses, orderIdentifier,
                (status, s) -> UserOrderExtension.isFromOrder(status.getUserOrder(), s));
        if (orderStatus != null) {
            // remove old status and add it again as the last element, marked completed
            CollectionUtil.removeIf(statuses, status -> status == orderStatus);
            orderStatus.setCompleted(true);
            statuses.add(orderStatus);
        }
    }

    public void add(String orderIdentifier) {
        // Every order created here gets the same sender.
        UserOrder order = UserOrderExtension.isEds(orderIdentifier) ? UserOrder.fromEds(orderIdentifier, sender) :
                UserOrder.fromWebOrder(orderIdentifier, sender);
        OrderProofStatus status = new OrderProofStatus(order);
        status.setCompleted(true);
        statuses.add(status);
    }

    public List<OrderProofStatus> getStatuses() {
        // Returns the live list, so callers see and share any later changes.
        return statuses;
    }

    public Observable<Boolean> isNoneCompleted() {
        return Observable.from(statuses)
                .all(status -> !status.isAccepted());
    }

    public Observable<Boolean> isTaskCompleted() {
        return Observable.from(statuses)
                .filter(status -> UserOrderExtension.isMine(status.getUserOrder()))
                .all(OrderProofStatus::isAccepted);
    }
}
