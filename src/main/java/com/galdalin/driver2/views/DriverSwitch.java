/*
 * Wraps a SwitchCompat with two labels and fades in the label that matches the switch state. An
 * internal listener on the switch refreshes the labels and then forwards the change to an optional
 * outside listener. setChecked can detach that internal listener for a moment, so a change made in
 * code updates the labels without telling anyone.
 */
package com.galdalin.driver2.views;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdalin.driver.R;

public class DriverSwitch extends RelativeLayout {
    @BindView(R.id.driver_switch)
    SwitchCompat statusSwitch;
    @BindView(R.id.driver_text_on)
    TextView txtOn;
    @BindView(R.id.driver_text_off)
    TextView txtOff;

    /**
     * Outside listener, called after the labels are refreshed; while it is null, only the labels
     * react.
     */
    private CompoundButton.OnCheckedChangeListener listener;

    public DriverSwitch(Context context) {
        this(context, null);
    }

    public DriverSwitch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DriverSwitch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        View.inflate(getContext(), R.layout.cv_driverswitch, this);

        if (!isInEditMode()) {
            ButterKnife.bind(this);

            // Syncs the labels with the starting state, since no change event has fired yet.
            invalidateTextOnOff(statusSwitch.isChecked());

            setupSwitch();
        }
    }

    private void setupSwitch() {
        statusSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            invalidateTextOnOff(isChecked);

            if (listener != null)
                listener.onCheckedChanged(buttonView, isChecked);
        });
    }

    private void invalidateTextOnOff(boolean isChecked) {
        // Only alpha changes, so a faded label keeps its place in the layout: checked fades txtOff
        // to 0 and txtOn to 1.
        animate(txtOff, isChecked ? GONE : VISIBLE);
        animate(txtOn, !isChecked ? GONE : VISIBLE);
    }

    private void animate(View view, int newState) {
        ViewCompat.animate(view).setDuration(200).alpha(newState == VISIBLE ? 1.0f : 0.0f);
    }

    public void setOnCheckChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public void setChecked(boolean isChecked) {
        setChecked(isChecked, false);
    }

    public void setChecked(boolean isChecked, boolean isFireListener) {
        // On the silent path the internal listener is removed, so neither it nor the outside
        // listener runs. The labels are updated here by hand, and setupSwitch reattaches the
        // listener. The other path relies on that listener, which CompoundButton calls only when
        // the state actually changes.
        if (!isFireListener) {
            statusSwitch.setOnCheckedChangeListener(null);
            statusSwitch.setChecked(isChecked);

            invalidateTextOnOff(isChecked);

            setupSwitch();
        } else {
            statusSwitch.setChecked(isChecked);
        }
    }
}
