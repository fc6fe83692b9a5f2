/*
 * Rebuilds WMedicalReMsg objects from a Parcel through the Parcel constructor, and allocates typed
 * arrays of the requested size, as Parcelable.Creator requires.
 */
package com.landatro.doctormrb.services.DesignMessage;

import android.os.Parcel;
import android.os.Parcelable;

final class WMedicalReMsgCreator implements Parcelable.Creator<WMedicalReMsg> {
    @Override
    public WMedicalReMsg createFromParcel(Parcel source)
    {
        return new WMedicalReMsg(source);
    }

    @Override
    public WMedicalReMsg[] newArray(int size)
    {
        return new WMedicalReMsg[size];
    }
}
