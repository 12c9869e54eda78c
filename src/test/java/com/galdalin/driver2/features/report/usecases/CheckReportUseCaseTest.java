/*
 * Checks that the report use case refuses reasons 4 and 13 for a task until the task metadata
 * store marks the customer as contacted, while the other reasons pass throughout. It also checks
 * that the mark applies only to the task it was made on. Each check blocks on the use case's
 * observable for its single answer.
 */
package com.galdalin.driver2.features.report.usecases;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver.data.storages.AppStore;
import com.galdalin.driver2.DriverApp;
import com.galdalin.host.AppRunner;
import com.galdalin.host.Screen;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppRunner.class)
public class CheckReportUseCaseTest {

    @Test
    public void cannotCallAndRescheduleNeedTheCustomerContactedFirst() {
        AppStore store = DriverApp.component().driverAppStore();
        CheckReportUseCase useCase = new CheckReportUseCase(store);
        Task rina = task(201);
        Task hendra = task(202);

        assertFalse(allowed(useCase, rina, 4));
        assertFalse(allowed(useCase, rina, 13));
        // A sample of other reason ids, all allowed before any contact is marked.
        for (int other : new int[]{1, 2, 3, 6, 7, 14, 16, 27}) {
            assertTrue(allowed(useCase, rina, other));
        }

        store.getTaskMetaDataStore().markHaveContactUser(rina);
        // The mark may not reach the use case at once, so reason 4 is re-checked every 100 ms for
        // up to ten seconds before asserting.
        long end = System.currentTimeMillis() + 10000;
        while (!allowed(useCase, rina, 4) && System.currentTimeMillis() < end) {
            Screen.settle(100);
        }
        assertTrue(allowed(useCase, rina, 4));
        assertTrue(allowed(useCase, rina, 13));
        // Task 202 was never marked, so it is still refused.
        assertFalse(allowed(useCase, hendra, 4));
    }

    private static boolean allowed(CheckReportUseCase useCase, Task task, int reasonId) {
        return useCase.isAllowedToReport(task, reasonId).toBlocking().single();
    }

    private static Task task(int id) {
        return new Gson().fromJson("{\"TaskID\":" + id + ",\"TaskType\":\"dropoff\"}", Task.class);
    }
}
