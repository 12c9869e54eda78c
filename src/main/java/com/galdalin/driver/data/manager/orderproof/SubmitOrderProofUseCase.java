/*
 * Submits an order proof to the pickup or delivery endpoint according to the parameter's task
 * type. Once the request stream completes, it clears the task's local records: its pending UPLOAD
 * entry, its metadata and the task itself. OrderProofDataManager can also call the cleanup
 * directly through completeSubmitOrderProof.
 */
package com.galdalin.driver.data.manager.orderproof;

import com.galdalin.driver.data.model.commons.ApiResponse;
import com.galdalin.driver.data.model.commons.DefaultResponse;
import com.galdalin.driver.data.model.orderproof.OrderProofParameter;
import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver.data.model.tasks.TaskType;
import com.galdalin.driver.data.network.ApiService;
import com.galdalin.driver.data.storages.AppStore;
import com.galdalin.driver.data.storages.databases.pendingtasks.PendingTaskStore;
import com.galdalin.driver.data.storages.databases.pendingtasks.PendingTaskType;
import com.galdalin.driver.data.storages.databases.taskmeta.TaskMetaDataStore;
import com.galdalin.driver.data.storages.databases.tasks.TaskStore;
import com.galdalin.driver.data.storages.preferences.UserStore;

import rx.Observable;

import timber.log.Timber;

public class SubmitOrderProofUseCase {
    private final ApiService apiService;
    private final TaskStore taskStore;
    private final PendingTaskStore pendingTaskStore;
    private final TaskMetaDataStore taskMetaDataStore;
    private final UserStore userStore;

    public SubmitOrderProofUseCase(ApiService api, AppStore appStore) {
        this.apiService = api;
        this.taskStore = appStore.getTaskStore();
        this.pendingTaskStore = appStore.getPendingTaskStore();
        this.taskMetaDataStore = appStore.getTaskMetaDataStore();
        this.userStore = appStore.getUserStore();
    }

    Observable<ApiResponse<DefaultResponse>> submitOrderProof(OrderProofParameter parameter) {
        // doOnCompleted runs cleanup only after a stream that finished without error, so a failed
        // request leaves the task and its pending entry in place.
        return getRequestObservable(parameter).doOnCompleted(() -> completeSubmitOrderProof(parameter));
    }

    private Observable<ApiResponse<DefaultResponse>> getRequestObservable(OrderProofParameter parameter) {
        String loginSessionKey = userStore.getLoginSessionKey();
        // Every task type other than PICKUP, including null, goes to deliverTask.
        return parameter.getTaskType() == TaskType.PICKUP ?
                apiService.pickUpTask(loginSessionKey, parameter)
                : apiService.deliverTask(loginSessionKey, parameter);
    }

    void completeSubmitOrderProof(OrderProofParameter parameter) {
        String taskIdentifier = Task.getTaskUniqueId(parameter.getTaskId(), parameter.getTaskType());
        pendingTaskStore.removeTask(taskIdentifier, PendingTaskType.UPLOAD);
        taskMetaDataStore.remove(taskIdentifier);
        // Removal from the task store is fire-and-forget: the subscription only logs. This method
        // returns before the task is gone, and removal errors never reach the caller.
        taskStore.removeTask(Task.newBuilder()
                .withTaskID(parameter.getTaskId())
                .withTaskType(parameter.getTaskType())
                .build())
                .subscribe(() -> Timber.d("Task removed"), Timber::e);
    }
}
