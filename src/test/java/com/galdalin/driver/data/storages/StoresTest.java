/*
 * Exercises the app's database and preference stores under Robolectric. setUp opens DriverDatabase
 * for the test application and creates new TaskStore and PendingTaskStore objects. Each test
 * writes through a store, waits for the asynchronous writes with awaitWrites, and then reads the
 * rows back. Tasks and sign-in data are built from JSON through the app's shared Gson, so their
 * keys are parsed the way the app parses them. The preference test builds a new Preferences object
 * for every read, so only values that were persisted can pass.
 */
package com.galdalin.driver.data.storages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.galdalin.driver.data.GsonInstance;
import com.galdalin.driver.data.manager.tasks.TaskDataManager;
import com.galdalin.driver.data.manager.tasks.TaskMapper;
import com.galdalin.driver.data.model.auth.SignInData;
import com.galdalin.driver.data.model.orderproof.OrderProofParameter;
import com.galdalin.driver.data.model.reports.ReportBulkParameter;
import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver.data.model.tasks.TaskType;
import com.galdalin.driver.data.storages.databases.DriverDatabase;
import com.galdalin.driver.data.storages.databases.analytics.AnalyticQueue;
import com.galdalin.driver.data.storages.databases.analytics.AnalyticQueueStore;
import com.galdalin.driver.data.storages.databases.analytics.AnalyticType;
import com.galdalin.driver.data.storages.databases.pendingtasks.PendingTask;
import com.galdalin.driver.data.storages.databases.pendingtasks.PendingTaskStore;
import com.galdalin.driver.data.storages.databases.pendingtasks.PendingTaskType;
import com.galdalin.driver.data.storages.databases.taskmeta.TaskMetaDataStore;
import com.galdalin.driver.data.storages.databases.tasks.TaskStore;
import com.galdalin.driver.data.storages.preferences.PendingTransferStore;
import com.galdalin.driver.data.storages.preferences.Preferences;
import com.galdalin.driver.data.storages.preferences.UserStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.galdalin.host.AppRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(AppRunner.class)
@Config(application = Application.class)
public class StoresTest {

    private TaskStore taskStore;
    private PendingTaskStore pendingStore;

    @Before
    public void setUp() {
        // Runs once per test against Robolectric's application, before any store or awaitWrites
        // touches the database.
        DriverDatabase.init(RuntimeEnvironment.getApplication());
        taskStore = new TaskStore(new TaskMapper());
        pendingStore = new PendingTaskStore();
    }

    private static <T> T fromJson(String json, Class<T> type) {
        // Uses the app's shared Gson, so the JSON keys below map to fields exactly as they do in
        // the app's own parsing.
        return GsonInstance.getInstance().getGson().fromJson(json, type);
    }

    private static Task task(int id, String type, int orderId) {
        // Each task carries one order. Tasks built with the same orderId share that order: task(1,
        // "pickup", 100) and task(3, "dropoff", 100) both list order 100.
        return fromJson("{\"TaskID\":" + id + ",\"TaskType\":\"" + type + "\",\"Deadline\":\"2020-03-05T10:00:00.000Z\","
                + "\"OrdersInSameLocation\":[{\"UserOrderID\":" + orderId + "}]}", Task.class);
    }

    private static OrderProofParameter proof(String recipientName, String timeStamp) {
        // Both proofs are for task 1 as a pickup. Only the recipient and the timestamp vary
        // between tests.
        return OrderProofParameter.newBuilder().withTaskId(1).withTaskType(TaskType.PICKUP)
                .withRecipientName(recipientName).withTimeStamp(timeStamp).build();
    }

    /**
     * Asynchronous writes run in order on the database's thread, so they are done once a later
     * transaction has run.
     */
    private static void awaitWrites() throws InterruptedException {
        // The latch is counted down by the success callback of an empty transaction. The test
        // fails if that callback has not run within 10 seconds.
        CountDownLatch done = new CountDownLatch(1);
        DriverDatabase.getDatabase().beginTransactionAsync(db -> { })
                .success(transaction -> done.countDown())
                .build()
                .execute();
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }

    @Test
    public void savedTasksReadBackWithoutPendingOnesAndWithSharedOrdersActive() throws Exception {
        Task pickup = task(1, "pickup", 100);
        // await() blocks until the batch save finishes. The pending insert that follows is
        // asynchronous and is flushed by awaitWrites.
        taskStore.saveAll(Arrays.asList(pickup, task(2, "dropoff", 200), task(3, "dropoff", 100))).await();
        pendingStore.insert(new PendingTask(pickup, proof("Ani", "2020-03-05T12:30:00+0000"), "job-1"));
        awaitWrites();

        // The stores are assigned directly to the AppStore fields, so TaskDataManager reads the
        // rows written above. Its first constructor argument is null, and getLocalTask still
        // completes here.
        AppStore appStore = new AppStore();
        appStore.taskStore = taskStore;
        appStore.pendingTaskStore = pendingStore;
        List<Task> tasks = new TaskDataManager(null, appStore, new TaskMapper()).getLocalTask().toBlocking().first();

        // Task 1 has a pending upload and is left out, so only tasks 2 and 3 remain. They come in
        // no fixed order, which is why the lines below pick each one by id.
        assertEquals(2, tasks.size());
        Task other = tasks.get(0).getTaskID() == 2 ? tasks.get(0) : tasks.get(1);
        Task sharing = tasks.get(0).getTaskID() == 3 ? tasks.get(0) : tasks.get(1);
        assertEquals(TaskType.DROPOFF, other.getTaskType());
        assertEquals(200, other.getOrders().get(0).getUserOrderID());
        assertFalse(other.isActive());
        assertEquals("2020-03-05T10:00:00.000Z", other.getDeadline());
        assertEquals(3, sharing.getTaskID());
        // Task 3 shares order 100 with the pending pickup, so it reads back active with a deadline
        // that differs from the stored one. Task 2 shares nothing and keeps its stored deadline.
        assertTrue(sharing.isActive());
        assertEquals("2020-03-05T15:30:00.000Z", sharing.getDeadline());
    }

    @Test
    public void pendingTaskIsKeptReplacedAndRemovedPerType() throws Exception {
        Task pickup = task(1, "pickup", 100);
        String id = pickup.getTaskUniqueId();
        // Two pending rows are written for the same task. The first comes from a proof; the cast
        // on null picks the ReportBulkParameter constructor overload for the second, which the
        // REPORT removal below treats as a separate row.
        pendingStore.insert(new PendingTask(pickup, proof("Ani", null), "job-1"));
        pendingStore.insert(new PendingTask(pickup, (ReportBulkParameter) null, "job-2"));
        awaitWrites();

        assertTrue(pendingStore.contain(pickup));
        // The same task id 1 with type dropoff is not matched, so the lookup key includes the task
        // type as well as the id.
        assertFalse(pendingStore.contain(task(1, "dropoff", 100)));
        assertEquals(2, pendingStore.count());
        PendingTask upload = pendingStore.find(id, PendingTaskType.UPLOAD).toBlocking().first();
        assertEquals("Ani", upload.getParameter().getRecipientName());
        assertEquals("job-1", upload.getJobid());
        assertEquals(pickup, upload.getTask());

        // The updater gets the stored row and returns a new PendingTask with a new proof. The
        // count stays at 2, so the row is replaced, not added.
        pendingStore.updatePendingTask(id, PendingTaskType.UPLOAD, p -> new PendingTask(p, proof("Budi", null)))
                .toBlocking().first();
        awaitWrites();
        assertEquals(2, pendingStore.count());
        assertEquals("Budi", pendingStore.find(id, PendingTaskType.UPLOAD).toBlocking().first().getParameter().getRecipientName());

        // The count is checked without awaitWrites, so the assertions rely on the removal having
        // taken effect when the call returns.
        pendingStore.removeTask(id, PendingTaskType.UPLOAD);
        assertEquals(1, pendingStore.count());
        assertTrue(pendingStore.contain(pickup));
        // The task stays contained until both its UPLOAD and REPORT rows are gone.
        pendingStore.removeTask(id, PendingTaskType.REPORT);
        assertFalse(pendingStore.contain(pickup));
    }

    @Test
    public void contactFlagIsKeptPerTask() throws Exception {
        TaskMetaDataStore metaData = new TaskMetaDataStore();
        Task dropoff = task(1, "dropoff", 100);
        // Marking the same task twice leaves one row. The flag is also kept per task type: the
        // pickup with the same id 1 reads false.
        metaData.markHaveContactUser(dropoff);
        metaData.markHaveContactUser(dropoff);
        awaitWrites();

        assertEquals(1, metaData.count());
        assertTrue(metaData.isHaveContactUser(dropoff).toBlocking().first());
        assertFalse(metaData.isHaveContactUser(task(1, "pickup", 100)).toBlocking().first());
    }

    @Test
    public void analyticQueueIsKeptThenEmptied() throws Exception {
        AnalyticQueueStore queue = new AnalyticQueueStore();
        // Two rows of the same type get separate generated queue ids and are read back in insert
        // order.
        queue.insert(new AnalyticQueue("{\"time\":\"a\"}", AnalyticType.ACTION_CHOOSE_TIME));
        queue.insert(new AnalyticQueue("{\"time\":\"b\"}", AnalyticType.ACTION_CHOOSE_TIME));
        awaitWrites();

        List<AnalyticQueue> rows = queue.all();
        assertEquals(2, rows.size());
        assertNotEquals(rows.get(0).getQueueId(), rows.get(1).getQueueId());
        assertEquals("{\"time\":\"a\"}", rows.get(0).getAnalyticData());
        assertEquals(AnalyticType.ACTION_CHOOSE_TIME, rows.get(1).getAnalyticType());

        for (AnalyticQueue row : rows) {
            // Deletes are asynchronous as well, so the count is read only after awaitWrites.
            queue.delete(row);
        }
        awaitWrites();
        assertEquals(0, queue.count());
    }

    @Test
    public void preferenceValuesSurviveANewPreferences() {
        Context context = RuntimeEnvironment.getApplication();
        SignInData signIn = fromJson("{\"LoginSessionKey\":\"key-1\",\"User\":{\"UserID\":7,\"FirstName\":\"Budi\"}}", SignInData.class);
        // The writer and every later reader use their own Preferences object, each built with the
        // same false argument.
        new UserStore(new Preferences(context, false)).setUserProfile(signIn);
        new PendingTransferStore(new Preferences(context, false)).saveTransactionIds(Arrays.asList("TRX-1", "TRX-2"));

        UserStore users = new UserStore(new Preferences(context, false));
        assertTrue(users.isLoggedIn());
        assertEquals("key-1", users.getLoginSessionKey());
        assertEquals(7, users.getUserProfile().getUserID());
        assertEquals("Budi", users.getUserProfile().getFirstName());
        // The transaction id list comes back in the order it was saved.
        assertEquals(Arrays.asList("TRX-1", "TRX-2"), new PendingTransferStore(new Preferences(context, false)).getTransactionIds());

        // A clear() on one instance is seen by a new UserStore, so the stored login itself is
        // removed.
        users.clear();
        assertFalse(new UserStore(new Preferences(context, false)).isLoggedIn());
    }
}
