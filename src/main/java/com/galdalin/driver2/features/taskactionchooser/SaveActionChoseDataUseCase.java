/*
 * Records, for the last leg of a dropoff task, the current time as a formatted string against the
 * task's unique id in the analytics store, and emits true. For any other task it stores nothing
 * and emits false.
 */
package com.galdalin.driver2.features.taskactionchooser;

import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver.data.model.tasks.TaskType;
import com.galdalin.driver.data.storages.preferences.analytics.ActionChoseData;
import com.galdalin.driver.data.storages.preferences.analytics.AnalyticDataStore;
import com.galdalin.driver.data.utils.DateUtils;
import com.galdalin.driver2.utils.Tasks;
import com.galdalin.driver2.utils.rx.TimeGetter;

import rx.Single;

public class SaveActionChoseDataUseCase {

    private final AnalyticDataStore analyticDataStore;

    private final TimeGetter timeGetter;

    public SaveActionChoseDataUseCase(AnalyticDataStore analyticDataStore, TimeGetter timeGetter) {
        this.analyticDataStore = analyticDataStore;
        this.timeGetter = timeGetter;
    }

    public Single<Boolean> saveData(Task task) {

        // Example: a DROPOFF task on its last leg takes the first branch. timeGetter.now()
        // supplies the date, the store write runs as a side effect on success, and the Single
        // emits true. A pickup task yields Single.just(false) at once. A failure from now() or
        // from the store write reaches the subscriber as an error.
        return Tasks.isLastLeg(task) && task.getTaskType() == TaskType.DROPOFF
                ? timeGetter.now()
                .map(date -> new ActionChoseData(task.getTaskUniqueId(), DateUtils.formatToString(date)))
                .doOnSuccess(actionChoseData -> analyticDataStore.saveActionChoseTime(actionChoseData))
                .map(actionChoseData -> true)
                : Single.just(false);

    }

}
