/*
 * Stand-in for the RongCloud IM SDK (io.rong.*), which is not served: an in-process IM (see
 * io.rong.imlib.RongIMClient). Base of every message body. A body encodes itself as JSON; the
 * Parcel form is that JSON, so a subclass rebuilds itself from a Parcel by decoding it.
 */
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class MessageContent implements Parcelable {
    private UserInfo userInfo;

    /** The body as JSON bytes. */
    public abstract byte[] encode();

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /** The plain conversation view shows no mentions. */
    public void setMentionedInfo(MentionedInfo mentionedInfo) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(encode());
    }

    /** Parses JSON bytes; null when they are not a JSON object. */
    protected static JSONObject parseJson(byte[] data) {
        if (data == null) {
            return null;
        }
        try {
            return new JSONObject(new String(data, "UTF-8"));
        } catch (Exception e) {
            return null;
        }
    }

    /** A string member, or null when it is absent or JSON null. */
    protected static String optString(JSONObject json, String key) {
        Object value = json.opt(key);
        return value == null || value == JSONObject.NULL ? null : value.toString();
    }

    /** Puts a member unless the value is null. */
    protected static void putOpt(JSONObject json, String key, Object value) {
        try {
            json.putOpt(key, value);
        } catch (JSONException ignored) {
        }
    }

    /** Reads the sender from "senderUserInfo" (a JSON object or a JSON string) or "user". */
    protected void readUserInfo(JSONObject json) {
        Object info = json.opt("senderUserInfo");
        if (info == null) {
            info = json.opt("user");
        }
        JSONObject user = null;
        if (info instanceof JSONObject) {
            user = (JSONObject) info;
        } else if (info instanceof String) {
            try {
                user = new JSONObject((String) info);
            } catch (JSONException ignored) {
            }
        }
        if (user != null) {
            String id = user.optString("userId", user.optString("id", null));
            String portrait = user.optString("portrait", null);
            userInfo = new UserInfo(id, user.optString("name", null),
                    portrait == null ? null : android.net.Uri.parse(portrait));
        }
    }

    /** Writes the sender as "user" {id, name, portrait}. */
    protected void writeUserInfo(JSONObject json) {
        if (userInfo == null) {
            return;
        }
        try {
            JSONObject user = new JSONObject();
            user.put("id", userInfo.getUserId());
            user.put("name", userInfo.getName());
            if (userInfo.getPortraitUri() != null) {
                user.put("portrait", userInfo.getPortraitUri().toString());
            }
            json.put("user", user);
        } catch (JSONException ignored) {
        }
    }

    /** UTF-8 bytes of a JSON object. */
    protected static byte[] bytes(JSONObject json) {
        try {
            return json.toString().getBytes("UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            return json.toString().getBytes();
        }
    }
}
