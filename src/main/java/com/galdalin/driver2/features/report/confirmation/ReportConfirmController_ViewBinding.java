/*
 * Wires the confirmation layout's views into ReportConfirmController's fields and routes both
 * button clicks to onReportConfirmClick, then undoes all of it in unbind. The constructor needs an
 * inflated layout with every listed id, since each lookup is required. unbind may run only once,
 * because it clears target and a second call throws.
 */
package com.galdalin.driver2.features.report.confirmation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdalin.driver.R;

public class ReportConfirmController_ViewBinding<T extends ReportConfirmController>
		implements Unbinder {
	protected T target;

	/**
	 * Kept so unbind can detach the Cancel button's listener.
	 */
	private View view2131231172;

	/**
	 * Kept so unbind can detach the OK button's listener.
	 */
	private View view2131231173;

	public ReportConfirmController_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		target.txtReason = Utils.findRequiredViewAsType(source,
				R.id.report_confirmation_txt_reason, "field 'txtReason'", TextView.class);
		target.txtCaption = Utils.findRequiredViewAsType(source,
				R.id.report_confirmation_txt_caption, "field 'txtCaption'", TextView.class);
		target.txtFirstCaption = Utils.findRequiredViewAsType(source,
				R.id.report_confirmation_txt_first_caption, "field 'txtFirstCaption'", TextView.class);
		target.overlay = Utils.findRequiredView(source, R.id.report_confirmation_overlay,
				"field 'overlay'");
		view = Utils.findRequiredView(source, R.id.report_confirmation_btn_cancel,
				"method 'onReportConfirmClick'");
		view2131231172 = view;
		// The debouncing listener ignores taps that follow too closely on an earlier one, so a
		// double tap does not confirm and pop twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onReportConfirmClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.report_confirmation_btn_ok,
				"method 'onReportConfirmClick'");
		view2131231173 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onReportConfirmClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		T target = this.target;
		// A null target means unbind already ran, so a repeated call fails here instead of
		// touching cleared fields.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.txtReason = null;
		target.txtCaption = null;
		target.txtFirstCaption = null;
		target.overlay = null;

		view2131231172.setOnClickListener(null);
		view2131231172 = null;
		view2131231173.setOnClickListener(null);
		view2131231173 = null;

		this.target = null;
	}
}
