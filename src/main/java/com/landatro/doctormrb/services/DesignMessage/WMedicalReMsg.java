/*
 * Medical record card message: decoding and encode come from DesignMessageContent, and CREATOR
 * rebuilds it from a Parcel.
 */
package com.landatro.doctormrb.services.DesignMessage;

import android.os.Parcel;

/**
 * 病历卡片: content is the medical record's JSON.
 */
public class WMedicalReMsg extends DesignMessageContent {
    public static final Creator<WMedicalReMsg> CREATOR = new WMedicalReMsgCreator();

    public WMedicalReMsg(byte[] data) {
        super(data);
    }

    public WMedicalReMsg(Parcel in) {
        super(in);
    }
}
