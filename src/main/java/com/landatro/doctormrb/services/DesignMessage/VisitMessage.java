/*
 * Visit card message with no logic of its own: decoding and encode come from DesignMessageContent,
 * and CREATOR rebuilds it from a Parcel.
 */
package com.landatro.doctormrb.services.DesignMessage;

import android.os.Parcel;

/**
 * 复诊卡片: content is the visit card's JSON (visit time, type, office, diagnosis, operate text).
 */
public class VisitMessage extends DesignMessageContent {
    public static final Creator<VisitMessage> CREATOR = new VisitMessageCreator();

    public VisitMessage(byte[] data) {
        super(data);
    }

    public VisitMessage(Parcel in) {
        super(in);
    }
}
