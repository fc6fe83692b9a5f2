/*
 * Report card message: decoding and encode come from DesignMessageContent, and CREATOR rebuilds it
 * from a Parcel.
 */
package com.landatro.doctormrb.services.DesignMessage;

import android.os.Parcel;

/**
 * 报告卡片: content is the report card's JSON.
 */
public class ReportMessage extends DesignMessageContent {
    public static final Creator<ReportMessage> CREATOR = new ReportMessageCreator();

    public ReportMessage(byte[] data) {
        super(data);
    }

    public ReportMessage(Parcel in) {
        super(in);
    }
}
