/*
 * Wires the confirmation layout to its controller. It finds the caption and stores it in the
 * controller's field, then attaches debounced click listeners to the no button, the yes button and
 * the overlay container. Both buttons call the same onFeedbackClick, which tells them apart by
 * view id. unbind reverses every step and clears the target, so a second unbind throws.
 */
package com.galdalin.driver2.features.cod;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdalin.driver.R;

public class CodConfirmationController_ViewBinding<T extends CodConfirmationController>
        implements Unbinder {

    /**
     * Becomes null after unbind, which uses it as the already-cleared marker.
     */
    protected T target;

    /**
     * These views are kept so unbind can detach the listeners set on them.
     */
    private View btnNoView;
    private View btnYesView;
    private View containerView;

    public CodConfirmationController_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Required lookups throw if the id is absent or the view has another type, so a layout
        // change fails here rather than later.
        target.txtCaption =
                Utils.findRequiredViewAsType(source, R.id.cod_confirmation_text_caption,
                        "field 'txtCaption'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cod_confirmation_btn_no, "method 'onFeedbackClick'");
        btnNoView = view;
        // The listener is debounced so rapid repeat taps do not post several answers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFeedbackClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cod_confirmation_btn_yes, "method 'onFeedbackClick'");
        btnYesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFeedbackClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cod_confirmation_container, "method 'onOverlayClick'");
        containerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOverlayClick();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against calling unbind twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.txtCaption = null;

        // Removing the listeners stops the views from holding a reference back to the controller.
        btnNoView.setOnClickListener(null);
        btnNoView = null;
        btnYesView.setOnClickListener(null);
        btnYesView = null;
        containerView.setOnClickListener(null);
        containerView = null;

        this.target = null;
    }
}
