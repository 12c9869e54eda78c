// Stand-in for Tracklytics' debugger UiHandler: shows the latest tracked events in a strip over the activity.
package com.orhanobut.tracklytics.debugger;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.orhanobut.tracklytics.Tracker;

import java.util.ArrayDeque;
import java.util.Deque;

public class UiHandler {

    private static final int MAX_LINES = 5;

    private final Activity activity;
    private final Deque<String> lines = new ArrayDeque<>();

    public UiHandler(Activity activity) {
        this.activity = activity;
    }

    public void inject() {
        TextView view = new TextView(activity);
        view.setBackgroundColor(0xCC000000);
        view.setTextColor(Color.WHITE);
        view.setTextSize(11);
        activity.addContentView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        Tracker.setDebugListener(item -> view.post(() -> {
            lines.addLast(item.trackerName + ": " + item.eventName + " " + item.eventValues);
            if (lines.size() > MAX_LINES) {
                lines.removeFirst();
            }
            view.setText(TextUtils.join("\n", lines));
        }));
    }
}
