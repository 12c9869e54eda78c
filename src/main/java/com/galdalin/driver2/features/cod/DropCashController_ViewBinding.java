/*
 * Connects the drop-cash layout to DropCashController. It looks up six required views by id,
 * stores them in the controller's fields, and attaches a debounced click listener to the close
 * button that calls closeButtonClick. unbind nulls those fields, detaches the listener and clears
 * the target, so it may run only once per binding.
 */
package com.galdalin.driver2.features.cod;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdalin.driver.R;
import com.galdalin.driver2.views.ErrorView;
import com.galdalin.driver2.views.StuButton;

public class DropCashController_ViewBinding<T extends DropCashController> implements Unbinder {
    protected T target;

    private View closeButtonView;

    public DropCashController_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view's class does not match, and the
        // error message names the field.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.drop_cash_recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.txtRemainingTask = Utils.findRequiredViewAsType(source, R.id.controller_drop_cash_task_remaining, "field 'txtRemainingTask'", TextView.class);
        target.txtCODAmount = Utils.findRequiredViewAsType(source, R.id.controller_drop_cash_amount, "field 'txtCODAmount'", TextView.class);
        target.stuStartPay = Utils.findRequiredViewAsType(source, R.id.controller_drop_cash_stu_button, "field 'stuStartPay'", StuButton.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.drop_cash_swipe_refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.errorView = Utils.findRequiredViewAsType(source, R.id.controller_drop_cash_error_view, "field 'errorView'", ErrorView.class);
        // The close button is the only view that gets a listener here, so it is the only one this
        // binding keeps for unbind.
        view = Utils.findRequiredView(source, R.id.controller_drop_cash_close_button, "method 'closeButtonClick'");
        closeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A cleared target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields drops references to the old view tree, so controller code that
        // touches them after unbind gets null.
        target.recyclerView = null;
        target.txtRemainingTask = null;
        target.txtCODAmount = null;
        target.stuStartPay = null;
        target.refreshLayout = null;
        target.errorView = null;

        closeButtonView.setOnClickListener(null);
        closeButtonView = null;

        // The target is cleared last so the guard above rejects a second call.
        this.target = null;
    }
}
