/*
 * Rebuilds PrescribeMessage objects from a Parcel through the message's Parcel constructor, and
 * creates arrays of the requested size.
 */
package com.landatro.doctormrb.services.DesignMessage;

import android.os.Parcel;
import android.os.Parcelable;

final class PrescribeMessageCreator implements Parcelable.Creator<PrescribeMessage> {

    @Override
    public PrescribeMessage createFromParcel(Parcel source) {
        return new PrescribeMessage(source);
    }

    @Override
    public PrescribeMessage[] newArray(int size) {
        return new PrescribeMessage[size];
    }

}
