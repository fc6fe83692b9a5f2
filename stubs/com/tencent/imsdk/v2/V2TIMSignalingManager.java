// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): in-process signalling (call invitations).
// The logged-in user invites a group; the other side answers through injectAnswer, which tells the
// registered listeners.
package com.tencent.imsdk.v2;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMSignalingManager {
    /** inviteID -> group of the invitations not yet answered */
    private final Map<String, String> pending = new ConcurrentHashMap<>();
    private final List<V2TIMSignalingListener> listeners = new CopyOnWriteArrayList<>();

    V2TIMSignalingManager() {
    }

    /** Invites the group's members (every one of them when inviteeList is empty); returns the inviteID. */
    public String inviteInGroup(String groupID, List<String> inviteeList, String data, boolean onlineUserOnly,
                                int timeout, V2TIMCallback callback) {
        // inviteeList, data, onlineUserOnly and timeout are ignored, so no invitation ever times
        // out. The SDK sends data to the invitees and ends an unanswered invitation after timeout
        // seconds.
        String inviteID = UUID.randomUUID().toString();
        pending.put(inviteID, groupID);
        if (callback != null) {
            callback.onSuccess();
        }
        return inviteID;
    }

    public void addSignalingListener(V2TIMSignalingListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeSignalingListener(V2TIMSignalingListener listener) {
        listeners.remove(listener);
    }

    /**
     * Stand-in entry for the other side: invitee accepts or rejects the open invitation to the
     * group. Returns false when the group has none.
     */
    public boolean injectAnswer(String groupID, String invitee, boolean accept) {
        for (Map.Entry<String, String> e : pending.entrySet()) {
            if (e.getValue().equals(groupID) && pending.remove(e.getKey()) != null) {
                for (V2TIMSignalingListener l : listeners) {
                    if (accept) {
                        l.onInviteeAccepted(e.getKey(), invitee, null);
                    } else {
                        l.onInviteeRejected(e.getKey(), invitee, null);
                    }
                }
                return true;
            }
        }
        return false;
    }
}
