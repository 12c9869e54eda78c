/*
 * View contract for an order proof form, built on load-content-error display of a Task. Each
 * update method gets the Task together with the one piece that changed: the isCodconfirmed flag,
 * the attempt count and its enable flag, the order ids, or the note. showErrorState receives a
 * list of OrderProofError values.
 */
package com.galdalin.driver2.features.orderproof.view;

import com.galdalin.driver.data.model.orderproof.OrderProofError;
import com.galdalin.driver.data.model.orderproof.OrderProofParameter;
import com.galdalin.driver.data.model.orderproof.OrderProofStatus;
import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver2.mvp.MvpLceView;

import java.util.List;

public interface OrderProofDataView extends MvpLceView<Task> {
    void navigateToImagePicker(Task task, OrderProofParameter orderProof);

    void showCodConfirmationUpdate(Task task, boolean isCodconfirmed);

    void showNumberOfOrderUpdate(Task task, int numberOfAttempt, boolean isEnableNumberOfOrder);

    /**
     * Order ids, their OrderProofStatus list and an index grouping list are passed side by side;
     * this interface fixes no length relation between them.
     */
    void showOrderIdsUpdate(Task task, List<Integer> orderIds, List<OrderProofStatus> listOrderIdStatus, List<Integer> orderProofIndexGrouping);

    void showRecipientData(Task task);

    void showNoteUpdate(Task task, String note);

    void showErrorState(List<OrderProofError> orderProofErrors);

}
