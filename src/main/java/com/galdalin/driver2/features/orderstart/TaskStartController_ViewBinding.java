/*
 * Connects a task start controller to its inflated layout. The constructor looks up each required
 * view by resource id, stores it in the matching controller field and hooks the current-location
 * button to onCurrentLocationClick. unbind undoes each of these steps: it nulls the fields,
 * detaches the click listener and drops the target, so the controller stops referencing views once
 * its layout is gone. A binding is made for one source view and can be unbound only once.
 */
package com.galdalin.driver2.features.orderstart;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdalin.driver.R;
import com.galdalin.driver2.views.ErrorView;
import com.galdalin.driver2.views.OrderInfoView;
import com.galdalin.driver2.views.StuButton;
import com.galdalin.driver2.views.TimerText;

public class TaskStartController_ViewBinding<T extends TaskStartController> implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect a second call.
     */
    protected T target;

    /**
     * Kept only so that unbind can remove the click listener set on the current-location button.
     */
    private View view2131231106;

    public TaskStartController_ViewBinding(final T target, View source) {
        this.target = target;
        // Each findRequiredView call throws if source has no view with that id. A layout missing
        // any of these views therefore fails at bind time rather than leaving a null field for
        // later. The quoted text names the field in that error.
        target.topContainer = Utils.findRequiredView(source, R.id.order_start_top_container, "field 'topContainer'");
        // The AsType variant also casts the found view, so a layout element of another class fails
        // here too.
        target.txtOrderToLabel = Utils.findRequiredViewAsType(source, R.id.order_start_text_order_to_label, "field 'txtOrderToLabel'", TextView.class);
        target.txtName = Utils.findRequiredViewAsType(source, R.id.order_start_text_name, "field 'txtName'", TextView.class);
        target.txtPaymentTypeLabel = Utils.findRequiredViewAsType(source, R.id.order_start_text_payment_type_label, "field 'txtPaymentTypeLabel'", TextView.class);
        target.txtPaymentType = Utils.findRequiredViewAsType(source, R.id.order_start_text_payment_type, "field 'txtPaymentType'", TextView.class);
        target.txtTimeLabel = Utils.findRequiredViewAsType(source, R.id.order_start_text_time_label, "field 'txtTimeLabel'", TextView.class);
        target.timerText = Utils.findRequiredViewAsType(source, R.id.order_start_timer_text, "field 'timerText'", TimerText.class);
        target.orderInfoView = Utils.findRequiredViewAsType(source, R.id.order_start_order_info, "field 'orderInfoView'", OrderInfoView.class);
        target.btnCall = Utils.findRequiredViewAsType(source, R.id.order_start_btn_call, "field 'btnCall'", ImageButton.class);
        target.btnSms = Utils.findRequiredViewAsType(source, R.id.order_start_btn_sms, "field 'btnSms'", ImageButton.class);
        target.btnNavigate = Utils.findRequiredView(source, R.id.order_start_start_navigate, "field 'btnNavigate'");
        target.btnReport = Utils.findRequiredViewAsType(source, R.id.order_start_btn_report, "field 'btnReport'", ImageButton.class);
        target.stuButton = Utils.findRequiredViewAsType(source, R.id.order_start_stubutton, "field 'stuButton'", StuButton.class);
        target.reportDivider = Utils.findRequiredView(source, R.id.order_start_bottom_divider, "field 'reportDivider'");
        target.errorView = Utils.findRequiredViewAsType(source, R.id.order_start_error_view_map, "field 'errorView'", ErrorView.class);
        target.mapBackOverlay = Utils.findRequiredView(source, R.id.order_start_map_back_overlay, "field 'mapBackOverlay'");
        View view = Utils.findRequiredView(source, R.id.order_start_btn_current_location, "method 'onCurrentLocationClick'");
        this.view2131231106 = view;
        // The debouncing listener drops repeat taps that land in quick succession before
        // forwarding one to onCurrentLocationClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCurrentLocationClick();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws here, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.topContainer = null;
        target.txtOrderToLabel = null;
        target.txtName = null;
        target.txtPaymentTypeLabel = null;
        target.txtPaymentType = null;
        target.txtTimeLabel = null;
        target.timerText = null;
        target.orderInfoView = null;
        target.btnCall = null;
        target.btnSms = null;
        target.btnNavigate = null;
        target.btnReport = null;
        target.stuButton = null;
        target.reportDivider = null;
        target.errorView = null;
        target.mapBackOverlay = null;

        // The anonymous listener captures target. Removing it keeps the view from holding the
        // controller reachable after unbinding.
        view2131231106.setOnClickListener(null);
        view2131231106 = null;

        this.target = null;
    }
}
