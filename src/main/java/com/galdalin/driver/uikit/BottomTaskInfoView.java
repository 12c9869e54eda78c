/*
 * Inflates a small bottom bar that shows how many tasks are left and has a button that runs a
 * caller-supplied action. Views are bound only outside the layout editor.
 */
package com.galdalin.driver.uikit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import rx.functions.Action0;

public class BottomTaskInfoView extends RelativeLayout {

    @BindView(R.id.cv_bottom_task_txt_task_count)
    TextView txtCount;

    @BindView(R.id.cv_bottom_task_btn_see)
    Button btnSee;

    public BottomTaskInfoView(Context context) {
        this(context, null);
    }

    public BottomTaskInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomTaskInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    //---------------------
    //UI
    //---------------------
    private void init() {
        // The layout is inflated with this view as its parent, and making the bar non-clickable
        // lets touches on empty areas pass through.
        inflate(getContext(), R.layout.cv_bottom_task_info, this);
        setClickable(false);

        // In the layout editor binding is skipped, so txtCount and btnSee stay null there and the
        // setters must not be called.
        if (!isInEditMode()) {
            ButterKnife.bind(this);
        }
    }

    //----------------------
    //EVENT
    //----------------------
    public void setTaskLeft(int taskLeft) {
        // The count fills the placeholder in the caption string resource.
        txtCount.setText(getContext().getString(R.string.cv_bottom_task_caption, taskLeft));
    }

    /**
     * Each call replaces the earlier listener. The action is invoked as given, so it should be
     * non-null.
     */
    public void setOnActionClickListener(final Action0 action0) {
        btnSee.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                action0.call();
            }
        });
    }
}
