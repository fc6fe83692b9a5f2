/*
 * Rebuilds TipsMessage objects from a Parcel through the Parcel constructor, and allocates typed
 * arrays, as Parcelable.Creator requires.
 */
package com.landatro.doctormrb.services.DesignMessage;

import android.os.Parcel;
import android.os.Parcelable;

final class TipsMessageCreator implements Parcelable.Creator<TipsMessage> {
    @Override
    public TipsMessage createFromParcel(Parcel source)
    {
        return new TipsMessage(source);
    }
    @Override
    public TipsMessage[] newArray(int size)
    {
        return new TipsMessage[size];
    }
}
