/*
 * Survey report card message: decoding and encode come from DesignMessageContent, and CREATOR
 * rebuilds it from a Parcel.
 */
package com.landatro.doctormrb.services.DesignMessage;

import android.os.Parcel;

/**
 * 随访报告卡片: content is the survey report's JSON.
 */
public class SurveyReportMessage extends DesignMessageContent {
    public static final Creator<SurveyReportMessage> CREATOR = new SurveyReportMessageCreator();

    public SurveyReportMessage(byte[] data) {
        super(data);
    }

    public SurveyReportMessage(Parcel in) {
        super(in);
    }
}
