/*
 * Parcelable pair of a ReportProps and the chosen ReportReason, so both can travel inside a
 * controller's args bundle. writeToParcel and the Parcel constructor must keep the same order,
 * props then reason, because the Parcel is read back by position. Android uses CREATOR to rebuild
 * it.
 */
package com.galdalin.driver2.features.report.confirmation;

import android.os.Parcel;
import android.os.Parcelable;

import com.galdalin.driver.data.model.reports.ReportReason;
import com.galdalin.driver2.features.report.ReportProps;

public class ReportConfirmProps implements Parcelable {

	private final ReportProps reportProps;
	private final ReportReason reportReason;

	public ReportConfirmProps(ReportProps reportProps, ReportReason reportReason) {
		this.reportProps = reportProps;
		this.reportReason = reportReason;
	}

	public ReportProps getReportProps() {
		return reportProps;
	}

	public ReportReason getReportReason() {
		return reportReason;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(this.reportProps, flags);
		dest.writeParcelable(this.reportReason, flags);
	}

	protected ReportConfirmProps(Parcel in) {
		// Each read uses the field class's own loader so that the nested Parcelable's creator can
		// be found.
		this.reportProps = in.readParcelable(ReportProps.class.getClassLoader());
		this.reportReason = in.readParcelable(ReportReason.class.getClassLoader());
	}

	public static final Parcelable.Creator<ReportConfirmProps> CREATOR =
			new Parcelable.Creator<ReportConfirmProps>() {
				@Override
				public ReportConfirmProps createFromParcel(Parcel source) {
					return new ReportConfirmProps(source);
				}

				@Override
				public ReportConfirmProps[] newArray(int size) {
					return new ReportConfirmProps[size];
				}
			};
}
