/*
 * Immutable model for one step of a transfer screen: a title, a list of CodTransferItem entries, a
 * list of instruction lines and a flag for showing them. It is passed between Android components
 * as a Parcelable. writeToParcel and the Parcel constructor must handle the four fields in the
 * same order, because a Parcel is read back in sequence with no field names.
 */
package com.galdalin.driver.data.model.cod;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CODTransferStep implements Parcelable {

    private final String title;
    private final List<CodTransferItem> vaNumber;
    private final List<String> step;
    private final boolean showInstruction;

    public CODTransferStep(String title, List<CodTransferItem> vaNumber, List<String> step, boolean showInstruction) {
        this.title = title;
        this.vaNumber = vaNumber;
        this.step = step;
        this.showInstruction = showInstruction;
    }

    public String getTitle() {
        return title;
    }

    public List<CodTransferItem> getVaNumber() {
        return vaNumber;
    }

    public List<String> getStep() {
        return step;
    }

    public boolean isShowInstruction() {
        return showInstruction;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeTypedList(this.vaNumber);
        dest.writeStringList(this.step);
        // The boolean travels as a byte, 1 for true and 0 for false, and reading treats any
        // nonzero byte as true.
        dest.writeByte(this.showInstruction ? (byte) 1 : (byte) 0);
    }

    protected CODTransferStep(Parcel in) {
        this.title = in.readString();
        // Items are rebuilt through CodTransferItem.CREATOR, so each item is read in that class's
        // own field order.
        this.vaNumber = in.createTypedArrayList(CodTransferItem.CREATOR);
        this.step = in.createStringArrayList();
        this.showInstruction = in.readByte() != 0;
    }

    public static final Creator<CODTransferStep> CREATOR = new Creator<CODTransferStep>() {
        @Override
        public CODTransferStep createFromParcel(Parcel source) {
            return new CODTransferStep(source);
        }

        @Override
        public CODTransferStep[] newArray(int size) {
            return new CODTransferStep[size];
        }
    };
}
