// Stand-in for the missing part of the Tencent IM UI kit (com.tencent.qcloud.tim.uikit).
// The conversation a chat screen shows; travels in intents as Serializable and as Parcelable.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ChatInfo implements Serializable, Parcelable {
    private String id;
    private String chatName;
    private int type;
    private long timestamp;
    private String dUserId;
    private String pUserId;

    public ChatInfo() {
    }

    protected ChatInfo(Parcel in) {
        id = in.readString();
        chatName = in.readString();
        type = in.readInt();
        timestamp = in.readLong();
        dUserId = in.readString();
        pUserId = in.readString();
    }

    public static final Creator<ChatInfo> CREATOR = new Creator<ChatInfo>() {
        @Override
        public ChatInfo createFromParcel(Parcel in) {
            return new ChatInfo(in);
        }

        @Override
        public ChatInfo[] newArray(int size) {
            return new ChatInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(chatName);
        dest.writeInt(type);
        dest.writeLong(timestamp);
        dest.writeString(dUserId);
        dest.writeString(pUserId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setdUserId(String dUserId) {
        this.dUserId = dUserId;
    }

    public String getpUserId() {
        return pUserId;
    }

    public void setpUserId(String pUserId) {
        this.pUserId = pUserId;
    }
}
