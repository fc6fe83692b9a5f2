/*
 * Rebuilds ReportMessage objects from a Parcel through the message's Parcel constructor, and
 * creates arrays of the requested size.
 */
package com.landatro.doctormrb.services.DesignMessage;

import android.os.Parcel;
import android.os.Parcelable;

final class ReportMessageCreator implements Parcelable.Creator<ReportMessage> {

    @Override
    public ReportMessage createFromParcel(Parcel source) {
        return new ReportMessage(source);
    }

    @Override
    public ReportMessage[] newArray(int size) {
        return new ReportMessage[size];
    }

}
