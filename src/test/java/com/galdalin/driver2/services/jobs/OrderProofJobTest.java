/*
 * Runs the proof upload job through the app's job manager with its data manager swapped for one
 * that answers each submit from a queue. Every run therefore meets the next scripted error or
 * acceptance. run loads the answers, queues the job and polls notification 104 until it shows the
 * expected text, and RUNS then tells how many times the job ran. The tests cover a 404 ending
 * after one run with a retry action, a network error rerun once, and server errors given up after
 * two runs.
 */
package com.galdalin.driver2.services.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.galdalin.driver.R;
import com.galdalin.driver.data.manager.orderproof.OrderProofDataManager;
import com.galdalin.driver.data.manager.orderproof.OrderProofUploadImageParameter;
import com.galdalin.driver.data.manager.orderproof.SubmitOrderProofUseCase;
import com.galdalin.driver.data.model.commons.ApiResponse;
import com.galdalin.driver.data.model.commons.DefaultResponse;
import com.galdalin.driver.data.model.orderproof.OrderProofParameter;
import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver.data.model.tasks.TaskType;
import com.galdalin.driver2.DriverApp;
import com.galdalin.driver2.di.components.AppComponent;
import com.galdalin.host.AppRunner;
import com.galdalin.host.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;
import rx.Observable;
import rx.Single;

/** The upload job in the app's queue, the backend's answer to the proof chosen per run: 4xx ends it, others rerun it. */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class OrderProofJobTest {

    /**
     * Shared with the job threads: run refills it before each job, and each submit takes the head.
     */
    private static final Deque<Throwable> ANSWERS = new ArrayDeque<>();
    private static final AtomicInteger RUNS = new AtomicInteger();
    /**
     * Compared by identity in submitOrderProof, so only this instance counts as acceptance and any
     * other entry becomes the submit's error.
     */
    private static final Throwable ACCEPTED = new Throwable("accepted");

    /** The app's job, whose submit step meets the answers above instead of the backend. */
    static class AnsweredJob extends OrderProofJob {
        AnsweredJob(OrderProofParameter parameter, Task task) {
            super(parameter, task);
        }

        /**
         * The replacement data manager is set before super.onRun so the parent's run uses it, and
         * each run builds a fresh one.
         */
        @Override public void onRun() throws Throwable {
            RUNS.incrementAndGet();
            AppComponent app = DriverApp.component();
            dataManager = new OrderProofDataManager(app.proofImageUploader(), app.driverAppStore(), app.apiTwo(),
                    new SubmitOrderProofUseCase(app.apiTwo(), app.driverAppStore())) {
                @Override
                public Single<OrderProofParameter> getParameterFromStorage(Task task) {
                    // Storage and image upload are stubbed: the stored proof is always PROOF, and
                    // the upload passes its parameter through.
                    return Single.just(PROOF);
                }

                @Override
                public Observable<OrderProofParameter> uploadSignatureAndPhoto(OrderProofUploadImageParameter upload) {
                    return Observable.just(upload.getParameter());
                }

                @Override
                public Observable<ApiResponse<DefaultResponse>> submitOrderProof(OrderProofParameter parameter) {
                    Throwable answer = ANSWERS.poll();
                    return answer == ACCEPTED ? Observable.just(new ApiResponse<DefaultResponse>())
                            : Observable.<ApiResponse<DefaultResponse>>error(answer);
                }
            };
            super.onRun();
        }
    }

    /**
     * Task id 104 is also the notification id that run watches.
     */
    private static final Task TASK = Task.newBuilder().withTaskID(104).withTaskType(TaskType.PICKUP).build();
    private static final OrderProofParameter PROOF = OrderProofParameter.newBuilder().withTaskId(104)
            .withTaskType(TaskType.PICKUP).withRecipientName("Pak Hub").withRecipientRelation("Pemilik")
            .withNumberOfOrders(3).withOrderIDs(Arrays.asList(240007)).withOrderRouteIds(Arrays.asList(2400073))
            .withTimeStamp("2026-12-14T10:00:00+0000").build();

    private static HttpException status(int code) {
        // Wraps a Retrofit error response with the given status and an empty JSON body, the form
        // in which an HTTP failure reaches the job.
        return new HttpException(Response.error(code, ResponseBody.create(MediaType.parse("application/json"), "{}")));
    }

    /** Queues the job with these answers and waits until its notification shows the given text. */
    private static Notification run(int text, Throwable... answers) {
        // The static counters outlive a test, so each run resets them first.
        RUNS.set(0);
        ANSWERS.clear();
        ANSWERS.addAll(Arrays.asList(answers));
        DriverApp.component().jobManager().addJobInBackground(new AnsweredJob(PROOF, TASK));
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Up to 60 polls of 250 ms, fifteen seconds in all, before failing.
        for (int i = 0; i < 60; i++) {
            Screen.settle(250);
            Notification shown = Shadows.shadowOf(manager).getNotification(104);
            if (shown != null && app.getString(text).equals(
                    String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)))) {
                return shown;
            }
        }
        throw new AssertionError("no notification: " + app.getString(text));
    }

    @Test
    public void aClientErrorEndsTheJobAtOnceWithARetryAction() {
        // The 404 is the first answer, so ACCEPTED is never taken, and waiting past the retry
        // delay shows no second run.
        Notification failed = run(R.string.notification_fail_pop, status(404), ACCEPTED);
        Screen.settle(4000); // longer than the retry delay
        assertEquals(1, RUNS.get());
        // The failure notification's first action is a PendingIntent for RestartJobService.
        assertNotNull(failed.actions[0].actionIntent);
        assertEquals(RestartJobService.class.getName(), Shadows.shadowOf(failed.actions[0].actionIntent)
                .getSavedIntent().getComponent().getClassName());
        assertEquals(0, DriverApp.component().pendingTaskStore().count()); // the queued proof is dropped
    }

    @Test
    public void aNetworkErrorIsRunAgain() {
        // The IOException fails the first run and ACCEPTED answers the second, giving two runs.
        run(R.string.notification_success_pop, new IOException("connection reset"), ACCEPTED);
        assertEquals(2, RUNS.get());
    }

    @Test
    public void aServerErrorEachTimeIsGivenUpAfterTheRetryLimit() {
        // 500 and then 503 fail both runs, and the job gives up at the limit, leaving ACCEPTED
        // unused.
        run(R.string.notification_fail_pop, status(500), status(503), ACCEPTED);
        Screen.settle(4000);
        assertEquals(2, RUNS.get());
    }
}
