/*
 * Runs under AppRunner, signs in through Screen, seeds the local task store and then checks how
 * TaskDataManager merges the server's task list with the cache and with pending tasks. The same
 * expected list is checked through the server fetch, the local read and the task count, so all
 * three must agree.
 */
package com.galdalin.driver.data.manager.tasks;

import static org.junit.Assert.assertEquals;

import com.galdalin.driver.data.GsonInstance;
import com.galdalin.driver.data.model.orderproof.OrderProofParameter;
import com.galdalin.driver.data.model.orders.TaskCountReason;
import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver.data.storages.AppStore;
import com.galdalin.driver.data.storages.databases.pendingtasks.PendingTask;
import com.galdalin.driver2.DriverApp;
import com.galdalin.host.AppRunner;
import com.galdalin.host.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(AppRunner.class)
public class TaskDataManagerTest {

    @Test
    public void serverListReplacesTheCacheLessThePendingTasksWhichCountAsDone() {
        Screen.signIn("081200000001", "budi1234");
        AppStore store = DriverApp.component().driverAppStore();
        // Polls up to 50 times at 200 ms, about ten seconds, until the sign-in has stored a
        // logged-in user.
        for (int i = 0; i < 50 && !store.getUserStore().isLoggedIn(); i++) {
            Screen.settle(200);
        }
        TaskDataManager manager = new TaskDataManager(DriverApp.component().apiTwo(), store, new TaskMapper());
        // A cached task that the server list does not contain; the assertions below expect it to
        // be dropped.
        Task gone = GsonInstance.getInstance().getGson().fromJson(
                "{\"TaskID\":999,\"TaskType\":\"pickup\",\"OrdersInSameLocation\":[{\"UserOrderID\":1}]}", Task.class);
        store.getTaskStore().saveAll(Collections.singletonList(gone)).await();
        // The first fetch is expected to come back from the server with task 101 on top.
        Task first = manager.getTaskList().toBlocking().first().get(0);
        assertEquals(101, first.getTaskID());
        // Queues a proof for task 101 so that it counts as pending; the settle lets the app
        // process the insert before the next fetch.
        store.getPendingTaskStore().insert(new PendingTask(first, OrderProofParameter.newBuilder().build(), "job-1"));
        Screen.settle(300);

        // The server's tasks in order, without the cached 999 and without 101, which now counts as
        // done.
        List<Integer> expected = Arrays.asList(102, 103, 104, 201, 202, 203, 204);
        assertEquals(expected, ids(manager.getTaskList().toBlocking().first()));
        assertEquals(expected, ids(manager.getLocalTask().toBlocking().first()));
        // The pending task counts as done, while the total covers the seven listed tasks.
        TaskCountReason count = manager.getTaskCount().toBlocking().first();
        assertEquals(1, count.getDone());
        assertEquals(7, count.getTotal());
    }

    /**
     * Reduces tasks to their ids so that lists compare by value and in order.
     */
    private static List<Integer> ids(List<Task> tasks) {
        List<Integer> ids = new ArrayList<>();
        for (Task task : tasks) {
            ids.add(task.getTaskID());
        }
        return ids;
    }
}
