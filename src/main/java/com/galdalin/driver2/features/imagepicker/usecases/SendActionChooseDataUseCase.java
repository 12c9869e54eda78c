/*
 * Queues an analytics event for the time a driver chose an action on a task. The task and its
 * order-proof statuses are taken from the image picker props. If the stored action-choose data
 * belongs to the same task, an event built from its time and the statuses is serialized to JSON
 * and queued. Props, task and statuses are read when send is called; the stored data is read only
 * when the returned Completable is subscribed.
 */
package com.galdalin.driver2.features.imagepicker.usecases;

import com.galdalin.driver.data.model.analytic.ActionChooseAnalyticParameter;
import com.galdalin.driver.data.model.orderproof.OrderProofStatus;
import com.galdalin.driver.data.model.orderproof.OrderProofStatusUtils;
import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver.data.storages.databases.analytics.AnalyticQueue;
import com.galdalin.driver.data.storages.databases.analytics.AnalyticQueueStore;
import com.galdalin.driver.data.storages.databases.analytics.AnalyticType;
import com.galdalin.driver.data.storages.preferences.analytics.ActionChoseData;
import com.galdalin.driver.data.storages.preferences.analytics.AnalyticDataStore;
import com.galdalin.driver2.features.imagepicker.ImagePickerOrderProps;
import com.galdalin.driver2.features.imagepicker.ImagePickerProps;
import com.galdalin.driver2.features.imagepicker.ImagePickerReportProps;
import com.galdalin.driver2.utils.common.Preconditions;
import com.google.gson.Gson;

import java.util.List;

import rx.Completable;

public class SendActionChooseDataUseCase {

    private final Gson gson;

    private final AnalyticDataStore analyticDataStore;

    private final AnalyticQueueStore queueStore;

    public SendActionChooseDataUseCase(Gson gson, AnalyticDataStore analyticDataStore,
                                       AnalyticQueueStore analyticQueueStore) {
        this.gson = gson;
        this.analyticDataStore = analyticDataStore;
        this.queueStore = analyticQueueStore;
    }

    public Completable send(ImagePickerProps props) {
        // handleProps receives one getter for order props and one for report props.
        final Task task = props.handleProps(ImagePickerOrderProps::getTask, ImagePickerReportProps::getTask);
        final List<OrderProofStatus> statuses = getOrCreateStatus(props, task);
        // Both checks run when send is called, before any Completable is created.
        Preconditions.checkNotNull(task, "Task cannot be empty");
        Preconditions.checkNotNull(statuses, "OrderProofStatuses cannot be empty");

        // fromAction defers the store read and the queue insert until subscription. Each
        // subscription repeats them, so subscribing twice can queue two events.
        return Completable.fromAction(() -> {
            ActionChoseData actionChoseData = analyticDataStore.getActionChooseData();
            // With no stored data, or data for another task, nothing is queued and the Completable
            // still completes normally. For example, a stored identifier "A" and a task id "B"
            // return here.
            if (actionChoseData == null ||
                    !task.getTaskUniqueId().equals(actionChoseData.getTaskIdentifier())) return;

            ActionChooseAnalyticParameter analyticParameter = ActionChooseAnalyticParameter
                    .fromOrderProofStatuses(actionChoseData.getTime(), statuses);

            // The event is stored as a JSON string tagged ACTION_CHOOSE_TIME.
            AnalyticQueue queue = new AnalyticQueue(gson.toJson(analyticParameter),
                    AnalyticType.ACTION_CHOOSE_TIME);
            queueStore.insert(queue);
        });
    }

    /**
     * For order props the statuses come from the nested order-proof parameter; for report props
     * they come from the props directly. Only a null result triggers rebuilding them from the
     * task's orders, and an empty list is returned as is.
     */
    private List<OrderProofStatus> getOrCreateStatus(ImagePickerProps props, Task task) {
        List<OrderProofStatus> statuses = props.handleProps(
                orderProps -> orderProps.getParameter().getOrderStatuses(),
                ImagePickerReportProps::getStatuses);

        if (statuses == null)
            statuses = OrderProofStatusUtils.makeFromOrders(task.getOrders());

        return statuses;
    }
}
