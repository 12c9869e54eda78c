/*
 * Central access point for order proof work on a task. It stores proof parameters as pending
 * UPLOAD tasks, uploads signature and photo files through a delegated ProofImageUploader, and
 * hands submission and cleanup to SubmitOrderProofUseCase. It is itself a ProofImageUploader that
 * wraps the delegate, so a successful upload also rewrites the matching pending task with the
 * parameter it returns. Pickup first-leg calls go straight to the API with the stored session key.
 */
package com.galdalin.driver.data.manager.orderproof;

import com.galdalin.driver.data.manager.DataManager;
import com.galdalin.driver.data.model.commons.ApiResponse;
import com.galdalin.driver.data.model.commons.DefaultResponse;
import com.galdalin.driver.data.model.orderproof.OrderProofParameter;
import com.galdalin.driver.data.model.orderproof.pickup.OrderProofPickupParameter;
import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver.data.network.ApiService;
import com.galdalin.driver.data.storages.AppStore;
import com.galdalin.driver.data.storages.databases.pendingtasks.PendingTask;
import com.galdalin.driver.data.storages.databases.pendingtasks.PendingTaskStore;
import com.galdalin.driver.data.storages.databases.pendingtasks.PendingTaskType;
import com.galdalin.driver.data.storages.preferences.UserStore;

import rx.Observable;
import rx.Single;

public class OrderProofDataManager extends DataManager implements ProofImageUploader {
    private final ProofImageUploader uploader;
    private final PendingTaskStore pendingTaskStore;
    private final UserStore userStore;
    private final ApiService apiService;
    private final SubmitOrderProofUseCase submitUseCase;

    public OrderProofDataManager(ProofImageUploader imageUploader, AppStore appStore, ApiService apiService,
                                 SubmitOrderProofUseCase submitUseCase) {
        this.uploader = imageUploader;
        this.pendingTaskStore = appStore.getPendingTaskStore();
        this.userStore = appStore.getUserStore();
        this.apiService = apiService;
        this.submitUseCase = submitUseCase;
    }

    public void insertToPending(Task task, OrderProofParameter parameter, String jobId) {
        pendingTaskStore.insert(new PendingTask(task, parameter, jobId));
    }

    /**
     * Looks up the UPLOAD pending entry by the task's unique id. Because of toSingle, an empty
     * lookup becomes an error instead of a missing parameter.
     */
    public Single<OrderProofParameter> getParameterFromStorage(Task task) {
        return pendingTaskStore.find(task.getTaskUniqueId(), PendingTaskType.UPLOAD)
                .map(PendingTask::getParameter)
                .toSingle();
    }

    /**
     * Unlike uploadSignatureAndPhoto, this skips the pending-store update, so the returned
     * parameter is not persisted.
     */
    public Observable<OrderProofParameter> uploadPickupSignatureAndPhoto(OrderProofUploadImageParameter parameter) {
        return uploader.uploadSignatureAndPhoto(parameter);
    }

    @Override
    public Observable<OrderProofParameter> uploadSignatureAndPhoto(OrderProofUploadImageParameter uploadImageParameter) {
        // switchMap drops a store update still in progress whenever the uploader emits a newer
        // parameter.
        return uploader.uploadSignatureAndPhoto(uploadImageParameter)
                .switchMap(this::updatePendingStore);
    }

    private Observable<OrderProofParameter> updatePendingStore(OrderProofParameter parameter) {
        // Rebuilds the unique id from task id and type because the parameter carries no Task. The
        // stored UPLOAD entry is then replaced by a copy that holds the new parameter.
        String taskIdentifier = Task.getTaskUniqueId(parameter.getTaskId(), parameter.getTaskType());
        return pendingTaskStore.updatePendingTask(taskIdentifier, PendingTaskType.UPLOAD,
                pendingTask -> new PendingTask(pendingTask, parameter))
                .map(PendingTask::getParameter);
    }

    public Observable<ApiResponse<DefaultResponse>> submitOrderProof(OrderProofParameter parameter) {
        return submitUseCase.submitOrderProof(parameter);
    }

    public void completeSubmitOrderProof(OrderProofParameter parameter) {
        submitUseCase.completeSubmitOrderProof(parameter);
    }

    public Observable<ApiResponse<DefaultResponse>> pickupFirstleg(OrderProofPickupParameter parameter) {
        String loginSessionKey = userStore.getLoginSessionKey();
        return apiService.pickupFirstLeg(loginSessionKey, parameter);
    }
}
