/*
 * Rebuilds XieHeFormMessage objects from a Parcel through the Parcel constructor, and allocates
 * typed arrays of the requested size, as Parcelable.Creator requires.
 */
package com.landatro.doctormrb.services.DesignMessage;

import android.os.Parcel;
import android.os.Parcelable;

final class XieHeFormMessageCreator implements Parcelable.Creator<XieHeFormMessage> {
    @Override
    public XieHeFormMessage createFromParcel(Parcel source)
    {
        return new XieHeFormMessage(source);
    }
    @Override
    public XieHeFormMessage[] newArray(int size)
    {
        return new XieHeFormMessage[size];
    }
}
