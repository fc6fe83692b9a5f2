/*
 * Prescription card message: decoding and encode come from DesignMessageContent, and CREATOR
 * rebuilds it from a Parcel.
 */
package com.landatro.doctormrb.services.DesignMessage;

import android.os.Parcel;

/**
 * 处方卡片: content is the prescription's JSON.
 */
public class PrescribeMessage extends DesignMessageContent {
    public static final Creator<PrescribeMessage> CREATOR = new PrescribeMessageCreator();

    public PrescribeMessage(byte[] data) {
        super(data);
    }

    public PrescribeMessage(Parcel in) {
        super(in);
    }
}
