/*
 * Shows a confirmation screen for a chosen report reason and hands the user's answer back to the
 * controller that opened it. The props travel in the args bundle under one key, so they come back
 * when the controller is re-created. onViewBound reads them to fill the reason text and icon.
 * Either button passes the verdict and the same props to the target's ReportConfirmListener, then
 * pops this screen, while tapping the overlay pops without notifying the target.
 */
package com.galdalin.driver2.features.report.confirmation;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;
import com.galdalin.driver.R;
import com.galdalin.driver.data.model.reports.ReportReason;
import com.galdalin.driver2.common.AbsDriverController;
import com.galdalin.driver2.utils.BundleBuilder;
import com.galdalin.driver2.utils.common.Preconditions;

public class ReportConfirmController extends AbsDriverController {

	/**
	 * Bundle key shared by the constructor that stores the props and by the reads in onViewBound
	 * and onReportConfirmClick.
	 */
	private static final String CONTROLLER_PROPS = "ReportConfirmationController.ReportProps";

	@BindView(R.id.report_confirmation_txt_reason)
	TextView txtReason;

	@BindView(R.id.report_confirmation_txt_caption)
	TextView txtCaption;

	@BindView(R.id.report_confirmation_txt_first_caption)
	TextView txtFirstCaption;

	@BindView(R.id.report_confirmation_overlay)
	View overlay;


	public ReportConfirmController(Bundle args) {
		super(args);
	}

	/**
	 * The bound type makes the target both a Controller and a ReportConfirmListener, so the cast
	 * in onReportConfirmClick holds for controllers built this way.
	 */
	public <T extends Controller & ReportConfirmListener> ReportConfirmController(T target,
	                                                                              ReportConfirmProps props) {
		this(new BundleBuilder()
				.putParcelable(CONTROLLER_PROPS, props)
				.build());
		setTargetController(target);
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.controller_report_confirm;
	}

	@Override
	protected void onViewBound(View view) {
		ReportConfirmProps props = Preconditions
				.checkNotNull(getArgs().getParcelable(CONTROLLER_PROPS));

		ReportReason reportReason = props.getReportReason();
		txtFirstCaption.setText(R.string.report_confirmation_all_order_will_be_reported);
		txtCaption.setText(R.string.report_confirmation_do_you_want_to_continue);

		// An icon value of -1 falls back to ic_report_special; any other value is drawn as a
		// resource at the left of the reason text.
		int icon = reportReason.getReasonIcon() != -1 ?
				reportReason.getReasonIcon() : R.drawable.ic_report_special;
		txtReason.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
		txtReason.setText(reportReason.getReasonCaption());

		overlay.setOnClickListener((click) -> popCurrentController());
	}

	@OnClick ({ R.id.report_confirmation_btn_cancel, R.id.report_confirmation_btn_ok })
	void onReportConfirmClick(View view) {
		Preconditions.checkNotNull(getTargetController());
		ReportConfirmListener listener = (ReportConfirmListener) getTargetController();
		// OK yields true and Cancel false; the props are read again from the args instead of being
		// kept in a field.
		listener.onConfirm(view.getId() == R.id.report_confirmation_btn_ok,
				(ReportConfirmProps) getArgs().getParcelable(CONTROLLER_PROPS));
		popCurrentController();
	}
}
