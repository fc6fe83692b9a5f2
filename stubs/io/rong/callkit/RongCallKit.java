/*
 * Stand-in for the RongCloud call kit (in-process, see io.rong.imlib.RongIMClient). Audio and video
 * calls need a media engine and a call server, which are not rebuilt: a started call is only
 * logged, and no call screen opens.
 */
package io.rong.callkit;

import android.content.Context;
import android.util.Log;

public class RongCallKit {
    public enum CallMediaType { CALL_MEDIA_TYPE_VIDEO }

    public static void startSingleCall(Context context, String targetId, CallMediaType mediaType) {
        Log.i("RongCallKit", "call " + targetId + " " + mediaType + " (no call engine in this build)");
    }
}
