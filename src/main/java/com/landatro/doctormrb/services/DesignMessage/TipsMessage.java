/*
 * Tips message type: its body and encoding come from DesignMessageContent, and CREATOR rebuilds
 * one from a Parcel.
 */
package com.landatro.doctormrb.services.DesignMessage;

import android.os.Parcel;

/**
 * 提示消息: content is JSON {flag, tips, extras, type}, shown centred (TipsMessageProvider).
 */
public class TipsMessage extends DesignMessageContent {
    public static final Creator<TipsMessage> CREATOR = new TipsMessageCreator();

    public TipsMessage(byte[] data) {
        super(data);
    }

    public TipsMessage(Parcel in) {
        super(in);
    }
}
