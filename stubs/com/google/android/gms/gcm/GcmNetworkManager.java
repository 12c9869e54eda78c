// Stand-in for Google Play Services' GcmNetworkManager: starts a task's service when its window opens, unless cancelled first.
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class GcmNetworkManager {
    private static GcmNetworkManager instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Task> pending = new ArrayList<>();

    private GcmNetworkManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized GcmNetworkManager getInstance(Context context) {
        if (instance == null) {
            instance = new GcmNetworkManager(context);
        }
        return instance;
    }

    public void schedule(Task task) {
        synchronized (pending) {
            pending.add(task);
        }
        // The task runs at window start with no network check and is lost if the process dies,
        // while the real manager honours the required network and persisted tasks.
        long delay = task instanceof OneoffTask ? ((OneoffTask) task).windowStart : 0;
        handler.postDelayed(() -> run(task), TimeUnit.SECONDS.toMillis(delay));
    }

    public void cancelAllTasks(Class<? extends GcmTaskService> service) {
        synchronized (pending) {
            for (Task task : new ArrayList<>(pending)) {
                if (task.service == service) pending.remove(task);
            }
        }
    }

    private void run(Task task) {
        synchronized (pending) {
            if (!pending.remove(task)) return;
        }
        context.startService(new Intent(GcmTaskService.SERVICE_ACTION_EXECUTE_TASK)
                .setClass(context, task.service)
                .putExtra(GcmTaskService.EXTRA_EXTRAS, task.extras));
    }
}
