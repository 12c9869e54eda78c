/*
 * Inflates a bottom progress bar with a spinning indicator and a remaining-task caption. setData
 * or setTotal store counts and call render, which sets the bar to completed over total and writes
 * the count of tasks left. setSpinning lazily creates one endless rotation and starts or cancels
 * it on the indicator. Views are bound only outside the layout editor, so render and setSpinning
 * need the bound views.
 */
package com.galdalin.driver.uikit;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class BottomTaskLoadingView extends RelativeLayout {

    @BindView(R.id.cv_bottom_sync_progress)
    ProgressBar progressBar;

    @BindView(R.id.cv_bottom_task_img_indicator)
    ImageView imgIndicator;

    @BindView(R.id.cv_bottom_sync_text)
    TextView txtSyncProgress;

    /**
     * The total defaults to 100 and taskLeft to 0, so a render before setData shows the bar full.
     */
    private int total = 100;
    private int taskLeft;
    private RotateAnimation rotateAnimation;

    public BottomTaskLoadingView(Context context) {
        this(context, null);
    }

    public BottomTaskLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomTaskLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    //---------------------
    //UI
    //---------------------
    private void init() {
        inflate(getContext(), R.layout.cv_bottom_task_loading, this);
        setClickable(false);

        if (!isInEditMode()) {
            ButterKnife.bind(this);
        }
    }

    //----------------------
    //EVENT
    //----------------------
    public void setTotal(int total) {
        // Only the total changes here; the stored taskLeft is kept.
        this.total = total;
        render();
    }

    /**
     * The same animation object is reused across calls. Cancelling it stops the spin, and a later
     * true starts it again.
     */
    public void setSpinning(boolean isSpinnging) {
        if (rotateAnimation == null) {
            rotateAnimation = getRotateAnimation();
        }

        if (isSpinnging) {
            imgIndicator.startAnimation(rotateAnimation);
        } else {
            rotateAnimation.cancel();
        }
    }

    /**
     * Rotates 1440 degrees, which is four full turns, every 3000 ms at a constant speed around the
     * image's centre. It restarts endlessly.
     */
    private RotateAnimation getRotateAnimation() {
        RotateAnimation rotateAnimation = new RotateAnimation(
                0f,
                1440f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f);

        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(3000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setRepeatMode(Animation.RESTART);
        rotateAnimation.setFillEnabled(true);
        rotateAnimation.setFillAfter(true);

        return rotateAnimation;
    }

    public void setData(int taskLeft, int total) {
        this.taskLeft = taskLeft;
        this.total = total;
        render();
    }

    private void render() {
        // Progress counts finished tasks. For example, total 10 with taskLeft 4 gives achieved 6
        // and max 10, and the caption shows 4.
        int achieved = total - taskLeft;
        progressBar.setMax(total);
        progressBar.setProgress(achieved);
        txtSyncProgress.setText(getContext().getString(R.string.cv_bottom_task_sync, taskLeft));

        ObjectAnimator animation = ObjectAnimator.ofInt(progressBar, "progress", progressBar.getProgress(), achieved);
        animation.setDuration(500);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.start();
    }
}
