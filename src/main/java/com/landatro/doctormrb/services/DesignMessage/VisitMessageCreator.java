/*
 * Rebuilds VisitMessage objects from a Parcel through the Parcel constructor, and allocates typed
 * arrays, as Parcelable.Creator requires.
 */
package com.landatro.doctormrb.services.DesignMessage;

import android.os.Parcel;
import android.os.Parcelable;

final class VisitMessageCreator implements Parcelable.Creator<VisitMessage> {
    @Override
    public VisitMessage createFromParcel(Parcel source)
    {
        return new VisitMessage(source);
    }
    @Override
    public VisitMessage[] newArray(int size)
    {
        return new VisitMessage[size];
    }
}
