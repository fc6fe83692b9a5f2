// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2). The real SDK is a native library talking to
// Tencent's cloud; this one runs in-process: login state, user profiles, and the message, group,
// conversation and signalling managers that keep their data in memory.
package com.tencent.imsdk.v2;

import com.tencent.imsdk.TIMConnListener;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMUserStatusListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();
    private static final V2TIMGroupManager GROUP_MANAGER = new V2TIMGroupManager();
    private static final V2TIMConversationManager CONVERSATION_MANAGER = new V2TIMConversationManager();
    private static final V2TIMSignalingManager SIGNALING_MANAGER = new V2TIMSignalingManager();

    private String loginUser;
    private int loginStatus = V2TIM_STATUS_LOGOUT;
    private final Map<String, V2TIMUserFullInfo> profiles = new HashMap<>();

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    public static V2TIMGroupManager getGroupManager() {
        return GROUP_MANAGER;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATION_MANAGER;
    }

    public static V2TIMSignalingManager getSignalingManager() {
        return SIGNALING_MANAGER;
    }

    /**
     * Logs userID in. Any non-empty sig is accepted (there is no cloud to check it); an empty one
     * fails with 70001 (sig expired), an empty user id with 6017. Logging in as another user drops
     * the previous user's messages and groups.
     */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (userID == null || userID.isEmpty()) {
            if (callback != null) {
                callback.onError(6017, "userID is empty");
            }
            return;
        }
        if (userSig == null || userSig.isEmpty()) {
            if (callback != null) {
                callback.onError(70001, "userSig expired");
            }
            return;
        }
        synchronized (this) {
            if (loginUser != null && !loginUser.equals(userID)) {
                MESSAGE_MANAGER.clear();
                GROUP_MANAGER.clear();
            }
            loginUser = userID;
            loginStatus = V2TIM_STATUS_LOGINED;
            profileOrNew(userID);
        }
        TIMConnListener conn = TIMManager.getInstance().getUserConfig().getConnectionListener();
        if (conn != null) {
            conn.onConnected();
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void logout(V2TIMCallback callback) {
        synchronized (this) {
            loginStatus = V2TIM_STATUS_LOGOUT;
            loginUser = null;
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /**
     * Stand-in entry for the other side: another device signed in as userID (forced offline), or
     * userID's sig ran out (sigExpired). When userID is signed in here, it is signed out and the
     * user status listener is told.
     */
    public void injectOffline(String userID, boolean sigExpired) {
        synchronized (this) {
            if (loginUser == null || !loginUser.equals(userID)) {
                return;
            }
            loginStatus = V2TIM_STATUS_LOGOUT;
            loginUser = null;
        }
        TIMUserStatusListener listener = TIMManager.getInstance().getUserConfig().getUserStatusListener();
        if (listener != null && sigExpired) {
            listener.onUserSigExpired();
        } else if (listener != null) {
            listener.onForceOffline();
        }
    }

    public String getLoginUser() {
        return loginUser;
    }

    public int getLoginStatus() {
        return loginStatus;
    }

    synchronized V2TIMUserFullInfo profile(String userID) {
        return userID == null ? null : profiles.get(userID);
    }

    private synchronized V2TIMUserFullInfo profileOrNew(String userID) {
        V2TIMUserFullInfo info = profiles.get(userID);
        if (info == null) {
            info = new V2TIMUserFullInfo();
            profiles.put(userID, info);
        }
        return info;
    }

    /** Profiles of the given users (each account has one, empty until set). */
    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        List<V2TIMUserFullInfo> result = new ArrayList<>();
        if (userIDList != null) {
            for (String id : userIDList) {
                if (id != null && !id.isEmpty()) {
                    V2TIMUserFullInfo p = profileOrNew(id);
                    V2TIMUserFullInfo copy = new V2TIMUserFullInfo();
                    copy.setNickname(p.getNickName());
                    copy.setFaceUrl(p.getFaceUrl());
                    result.add(copy);
                }
            }
        }
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    /** Stores the logged-in user's nickname and face url (null fields are left as they were). */
    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        if (loginStatus != V2TIM_STATUS_LOGINED || info == null) {
            if (callback != null) {
                callback.onError(6014, "not logged in");
            }
            return;
        }
        V2TIMUserFullInfo me = profileOrNew(loginUser);
        if (info.getNickName() != null) {
            me.setNickname(info.getNickName());
        }
        if (info.getFaceUrl() != null) {
            me.setFaceUrl(info.getFaceUrl());
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
