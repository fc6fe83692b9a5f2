// Stand-in for the missing part of the Tencent IM UI kit (com.tencent.qcloud.tim.uikit).
// Call state shared by the call screens and the floating call windows.
package com.tencent.qcloud.tim.uikit;

import com.tencent.liteav.trtcaudiocalldemo.ui.audiolayout.TRTCAudioLayoutManager;
import com.tencent.liteav.trtcvideocalldemo.ui.videolayout.TRTCVideoLayoutManager;

public class Contants {
    public static boolean isShowFloatWindow = false;
    public static boolean isOnCall = false;
    public static String currentUserID = "";
    public static TRTCAudioLayoutManager mAudioViewLayout;
    public static TRTCVideoLayoutManager mVideoViewLayout;
}
