// Stand-in for the missing part of the Tencent IM UI kit (com.tencent.qcloud.tim.uikit).
// Call record carried in a custom message (Gson target).
package com.tencent.qcloud.tim.uikit.modules.message;

public class MessageCustom {
    /** actionType 1 = dialing */
    public static final int ACTION_TYPE_DIALING = 1;

    public int actionType;
    public int action;
    public int duration;
}
