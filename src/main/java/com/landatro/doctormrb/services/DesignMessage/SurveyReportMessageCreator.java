/*
 * Rebuilds SurveyReportMessage objects from a Parcel through the class's Parcel constructor, and
 * allocates typed arrays of the requested size, as Parcelable.Creator requires.
 */
package com.landatro.doctormrb.services.DesignMessage;

import android.os.Parcel;
import android.os.Parcelable;

final class SurveyReportMessageCreator implements Parcelable.Creator<SurveyReportMessage> {
    @Override
    public SurveyReportMessage createFromParcel(Parcel source)
    {
        return new SurveyReportMessage(source);
    }
    @Override
    public SurveyReportMessage[] newArray(int size)
    {
        return new SurveyReportMessage[size];
    }
}
