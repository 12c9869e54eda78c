/*
 * Loads delivery tasks from the server, caches them in the local task store and serves them back
 * with the local pending-task queue applied. The pending-task store is read in getLocalTask,
 * getTaskCount and getCurrentActiveTask, so local queued work changes what the server data shows.
 * getTaskList is the network path: it fetches the task rows, replaces the stored tasks and then
 * rereads them through getLocalTask. The order-number lookup works only on stored tasks, matching
 * a number against three identifiers on each order.
 */
package com.galdalin.driver.data.manager.tasks;

import com.galdalin.driver.data.model.commons.ApiResponse;
import com.galdalin.driver.data.model.orderproof.OrderProofUtils;
import com.galdalin.driver.data.model.orders.TaskCountReason;
import com.galdalin.driver.data.model.orders.UserOrder;
import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver.data.network.ApiService;
import com.galdalin.driver.data.storages.AppStore;
import com.galdalin.driver.data.storages.databases.pendingtasks.PendingTask;
import com.galdalin.driver.data.storages.databases.pendingtasks.PendingTaskStore;
import com.galdalin.driver.data.storages.databases.tasks.TaskStore;
import com.galdalin.driver.data.storages.preferences.UserStore;
import com.galdalin.driver.data.utils.CollectionUtil;
import com.galdalin.driver.data.utils.DateUtils;
import com.galdalin.driver.data.utils.Strings;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import rx.Completable;
import rx.Observable;
import rx.functions.Func2;

public class TaskDataManager {

    private final ApiService apiService;
    private final TaskStore store;
    private final PendingTaskStore pendingStore;
    private final UserStore userStore;
    private final TaskMapper taskMapper;

    /**
     * Takes the pending-task, user and task stores from the one AppStore, so all methods here
     * share the same storage.
     */
    public TaskDataManager(ApiService apiService,
                           AppStore store,
                           TaskMapper taskMapper) {
        this.apiService = apiService;
        this.pendingStore = store.getPendingTaskStore();
        this.userStore = store.getUserStore();
        this.store = store.getTaskStore();
        this.taskMapper = taskMapper;
    }

    /**
     * The login session key is read when this method is called, not when the stream is subscribed;
     * switchMap drops an earlier save if a newer response arrives.
     */
    public Observable<List<Task>> getTaskList() {
        return apiService.getAllTask(userStore.getLoginSessionKey())
                .map(listResponse -> listResponse.getData().getRows())
                .switchMap(this::saveTasksAndReturn);
    }

    private Observable<List<Task>> saveTasksAndReturn(List<Task> tasks) {
        // The delete must finish before saveAll, or old tasks would stay next to the new ones;
        // defer postpones the local read until the save has completed.
        return Completable.fromAction(() -> store.deleteAll(false))
                .andThen(store.saveAll(tasks))
                .andThen(Observable.defer(this::getLocalTask));
    }

    public Observable<List<Task>> getLocalTask() {
        // Blocks the calling thread to take a snapshot of the pending tasks, giving an empty list
        // when there are none. The snapshot is taken once per call, before the task stream is
        // subscribed.
        List<PendingTask> taskIds = Observable.from(pendingStore.all())
                .toList()
                .toBlocking()
                .firstOrDefault(Collections.emptyList());

        // Tasks already pending are hidden; tasks sharing an order with a pending one are marked active
        return store.getAllTask()
                .flatMap(Observable::from)
                .filter(task -> !CollectionUtil.contains(taskIds, task, (t, t2) -> t.getTaskIdentifier().equals(t2.getTaskUniqueId())))
                .map(task -> {
                    PendingTask pending;
                    // getIn looks for a pending task that shares at least one order with this
                    // task, compared by userOrderID. When one is found, the task is rebuilt as
                    // active and given a deadline derived from that pending task.
                    if ((pending = CollectionUtil.getIn(taskIds, task, (pendingTask, pTask) ->
                            CollectionUtil.containAny(pendingTask.getTask().getOrders(), pTask.getOrders(),
                                    (pOrder, order) -> pOrder.getUserOrderID() == order.getUserOrderID())
                    )) != null) {
                        task = Task.newBuilder(task)
                                .withIsActive(true)
                                .withDeadline(createNewDeadline(pending))
                                .build();
                    }
                    return task;
                }).toList();
    }

    // Deadline is three hours after the pending task's timestamp
    private String createNewDeadline(PendingTask pendingTask) {
        Date date = OrderProofUtils.getStringOrderDate(pendingTask.getParameter().getTimeStamp());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.HOUR, 3);
        // Calendar.add carries over into the next day, so a timestamp of 22:30 gives 01:30 on the
        // following day. The 'Z' in the pattern is quoted, so it is written as a literal letter
        // and not as a zone offset.
        return DateUtils.formatToString(calendar.getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    }

    /**
     * Shifts the server's counts by the number of locally pending tasks, counting them as done.
     * For example, done 4 and total 10 with 2 pending give done 6 and total 8.
     */
    public Observable<TaskCountReason> getTaskCount() {
        return apiService.getTaskCount(userStore.getLoginSessionKey())
                .map(ApiResponse::getData)
                .map(taskCountReason -> {
                    // The pending count is read again each time a response arrives, so it matches
                    // the queue at that moment and not when the call was made.
                    int pendingSize = (int) pendingStore.count();

                    return new TaskCountReason(
                            taskCountReason.getDone() + pendingSize,
                            taskCountReason.getTotal() - pendingSize);
                });
    }

    /**
     * Collects every stored task that matches the order number into one list, then first() keeps
     * only the first task that getCurrentActiveTask emits. If that stream ends without a task,
     * first() signals an error.
     */
    public Observable<Task> getTaskFromOrderNumber(String orderNumber) {
        return getTaskByOrderNumber(orderNumber)
                .toList()
                .flatMap(this::getCurrentActiveTask).first();
    }

    /**
     * Tasks already in the pending store are skipped. If more than one task is left, only the
     * active ones pass. If exactly one is left, it is emitted whether or not it is active.
     */
    private Observable<Task> getCurrentActiveTask(List<Task> list) {
        return list != null && !list.isEmpty() ?
                Observable.from(list)
                        .filter(task -> !pendingStore.contain(task))
                        .toList()
                        .switchMap(tasks -> tasks.size() > 1 ?
                                Observable.from(tasks)
                                        .filter(Task::isActive)
                                : Observable.from(tasks).first()) : null;
    }


    /**
     * Scans every stored LocalTask, keeps those with at least one order matching orderNumber, and
     * turns each back into a Task through the mapper.
     */
    private Observable<Task> getTaskByOrderNumber(String orderNumber) {
        return Observable.from(store.all())
                .filter(task -> CollectionUtil.contains(
                        task.getOrders(),
                        orderNumber,
                        isContainOrderNumber()
                )).map(taskMapper::transformBack);
    }

    /**
     * An order matches when its order number, web order ID or original order number equals the
     * search text, ignoring case. For example, "ab12" matches a web order ID "AB12". Fields for
     * which Strings.isEmpty is true are skipped, so equalsIgnoreCase is never called on them.
     */
    private Func2<UserOrder, String, Boolean> isContainOrderNumber() {
        return (userOrder, s) -> {
            String userOrderNumber = userOrder.getUserOrderNumber();
            String webOrderId = userOrder.getWebOrderID();
            String originalUserOrderNumber = userOrder.getOriginalUserOrderNumber();

            boolean containOrderNumber = !Strings.isEmpty(userOrderNumber) &&
                    userOrderNumber.equalsIgnoreCase(s);
            boolean containWebOrderId = !Strings.isEmpty(webOrderId) &&
                    webOrderId.equalsIgnoreCase(s);
            boolean containOriginalOrderId = !Strings.isEmpty(originalUserOrderNumber) &&
                    originalUserOrderNumber.equalsIgnoreCase(s);

            return containOrderNumber || containWebOrderId || containOriginalOrderId;
        };
    }
}
