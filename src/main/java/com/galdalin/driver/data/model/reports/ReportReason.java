/*
 * Holds one selectable report reason as three ints: a reason id, an icon and a caption. It travels
 * between Android components as a Parcelable. Two reasons count as equal when their ids match.
 * REASON_SPECIAL and ICON_INVALID are negative, which keeps them out of the range used by ordinary
 * reason ids.
 */
package com.galdalin.driver.data.model.reports;

import android.os.Parcel;
import android.os.Parcelable;

public class ReportReason implements Parcelable {

    public static final int ICON_INVALID = -1;

    public static final int REASON_SPECIAL = -2;

    /**
     * Gives a special entry with id -2 and no icon; only the caption tells such entries apart.
     */
    public static ReportReason createSpecialReason(int caption) {
        return new ReportReason(REASON_SPECIAL, ICON_INVALID, caption);
    }

    /**
     * Uses the two-argument constructor, so both the icon and the caption end up as ICON_INVALID
     * (-1).
     */
    public static ReportReason createReasonWithId(int reasonId) {
        return new ReportReason(reasonId, ICON_INVALID);
    }

    private int reasonId, reasonIcon, reasonCaption;

    /**
     * Sets the icon to ICON_INVALID (-1).
     */
    public ReportReason(int reasonId, int reasonCaption) {
        this(reasonId, ICON_INVALID, reasonCaption);
    }

    public ReportReason(int reportId, int reasonIcon, int reasonCaption) {
        this.reasonId = reportId;
        this.reasonIcon = reasonIcon;
        this.reasonCaption = reasonCaption;
    }

    public int getReasonId() {
        return reasonId;
    }

    public int getReasonIcon() {
        return reasonIcon;
    }

    public int getReasonCaption() {
        return reasonCaption;
    }

    @Override
    public boolean equals(Object o) {
        // Only the ids are compared, so two reasons with id 3 but different icons or captions are
        // equal.
        return o == this || o instanceof ReportReason && ((ReportReason) o).getReasonId() == this.reasonId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The three ints are written as id, icon, caption, and the Parcel constructor reads them
        // back in that same order.
        dest.writeInt(this.reasonId);
        dest.writeInt(this.reasonIcon);
        dest.writeInt(this.reasonCaption);
    }

    protected ReportReason(Parcel in) {
        this.reasonId = in.readInt();
        this.reasonIcon = in.readInt();
        this.reasonCaption = in.readInt();
    }

    public static final Parcelable.Creator<ReportReason> CREATOR = new Parcelable.Creator<ReportReason>() {
        public ReportReason createFromParcel(Parcel source) {
            return new ReportReason(source);
        }

        public ReportReason[] newArray(int size) {
            return new ReportReason[size];
        }
    };
}
