/*
 * Form card message: its body and encoding come from DesignMessageContent, and CREATOR rebuilds
 * one from a Parcel.
 */
package com.landatro.doctormrb.services.DesignMessage;

import android.os.Parcel;

/**
 * 表单卡片: content is the form's JSON (formUrl, formType, extraParam).
 */
public class XieHeFormMessage extends DesignMessageContent {
    public static final Creator<XieHeFormMessage> CREATOR = new XieHeFormMessageCreator();

    public XieHeFormMessage(byte[] data) {
        super(data);
    }

    public XieHeFormMessage(Parcel in) {
        super(in);
    }
}
