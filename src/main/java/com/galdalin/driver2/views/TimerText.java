/*
 * Counts down to a given moment as hours, minutes and seconds, each padded to two digits. All
 * three show 00 when no time is set, when the moment has passed or when the count ends.
 * setTimeAndStart stores the target and starts a CountDownTimer that ticks each second. Detaching
 * cancels the timer and unbinds the texts; attaching binds them again and restarts from the stored
 * target.
 */
package com.galdalin.driver2.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galdalin.driver.R;
import com.galdalin.driver.data.utils.Strings;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class TimerText extends LinearLayout {
    /**
     * Target time in epoch milliseconds. It stays 0 until setTimeAndStart gets a date, so start
     * shows zeros until then.
     */
    private long targetDateInMilis;
    private CountDownTimer countDownTimer;
    private Unbinder unbinder;

    @BindView(R.id.timer_text_hour)
    TextView txtHour;
    @BindView(R.id.timer_text_minute)
    TextView txtMinute;
    @BindView(R.id.timer_text_second)
    TextView txtSecond;

    public TimerText(Context context) {
        this(context, null);
    }

    public TimerText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimerText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.cv_timer_text, this);

        if (!isInEditMode()) {
            bindView();
        }

        setEmpty();
    }

    public void setTimeAndStart(Date date) {
        // A null date is ignored, and any running countdown keeps going.
        if (date != null) {
            Calendar calendar = Calendar.getInstance();

            calendar.setTime(date);

            targetDateInMilis = calendar.getTimeInMillis();

            start();
        }
    }

    private void start() {
        // Cancels the earlier timer first, so two timers never write the texts at once.
        stop();

        long gap = targetDateInMilis - System.currentTimeMillis();

        // A target in the past shows zeros without starting a timer; a target 5 s ago gives a gap
        // of -5000.
        if (gap < 0) {
            setEmpty();
        } else {
            countDownTimer = new CountDownTimer(gap, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    invalidateViews(millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    setEmpty();
                }
            };

            countDownTimer.start();
        }
    }

    private void invalidateViews(long millis) {
        // Skips the update while the text fields are unbound, as in edit mode or after detaching.
        if (isViewAvailable()) {
            // For 3,725,000 ms: hours 1, minutes 62 - 60 = 2, seconds 3725 - 3600 - 120 = 5, shown
            // as 01, 02, 05.
            int hours = (int) TimeUnit.MILLISECONDS.toHours(millis);
            int minutes = (int) (TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(hours));
            int seconds = (int) (TimeUnit.MILLISECONDS.toSeconds(millis) -
                    TimeUnit.HOURS.toSeconds(hours) -
                    TimeUnit.MINUTES.toSeconds(minutes));

            txtHour.setText(Strings.format("%02d", hours));
            txtMinute.setText(Strings.format("%02d", minutes));
            txtSecond.setText(Strings.format("%02d", seconds));
        }
    }

    @SuppressLint("SetTextI18n")
    private void setEmpty() {
        if (isViewAvailable()) {
            txtHour.setText("00");
            txtMinute.setText("00");
            txtSecond.setText("00");
        }
    }

    private void stop() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private boolean isViewAvailable() {
        return txtHour != null && txtMinute != null && txtSecond != null;
    }

    private void bindView() {
        unbinder = ButterKnife.bind(this);
    }

    private void unbindView() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        bindView();
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // The timer is cancelled before the fields are unbound; targetDateInMilis is kept for the
        // next attach.
        stop();
        unbindView();
    }
}
