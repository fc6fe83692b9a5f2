// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): group member info kept in memory. A user
// becomes a member of a group by sending to it, receiving in it, or asking for its own member info.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class V2TIMGroupManager {
    private final Map<String, Map<String, V2TIMGroupMemberFullInfo>> groups = new HashMap<>();

    V2TIMGroupManager() {
    }

    synchronized V2TIMGroupMemberFullInfo join(String groupID, String userID) {
        Map<String, V2TIMGroupMemberFullInfo> members = groups.get(groupID);
        if (members == null) {
            members = new LinkedHashMap<>();
            groups.put(groupID, members);
        }
        V2TIMGroupMemberFullInfo info = members.get(userID);
        if (info == null) {
            info = new V2TIMGroupMemberFullInfo();
            info.setUserID(userID);
            members.put(userID, info);
        }
        return info;
    }

    /** Member info of the given users in the group; the logged-in user is always a member. */
    public void getGroupMembersInfo(String groupID, List<String> memberList,
                                    V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>> callback) {
        if (groupID == null || groupID.isEmpty()) {
            if (callback != null) {
                callback.onError(6017, "groupID is empty");
            }
            return;
        }
        String me = V2TIMManager.getInstance().getLoginUser();
        List<V2TIMGroupMemberFullInfo> result = new ArrayList<>();
        synchronized (this) {
            for (String id : memberList) {
                V2TIMGroupMemberFullInfo info;
                if (id != null && id.equals(me)) {
                    info = join(groupID, id);
                } else {
                    Map<String, V2TIMGroupMemberFullInfo> members = groups.get(groupID);
                    info = members == null ? null : members.get(id);
                }
                if (info != null) {
                    result.add(info.copy());
                }
            }
        }
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    /** Stores the name card of a member (the member joins if it was not in the group). */
    public void setGroupMemberInfo(String groupID, V2TIMGroupMemberFullInfo info, V2TIMCallback callback) {
        if (groupID == null || info == null || info.getUserID() == null) {
            if (callback != null) {
                callback.onError(6017, "invalid parameters");
            }
            return;
        }
        synchronized (this) {
            join(groupID, info.getUserID()).setNameCard(info.getNameCard());
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    synchronized void clear() {
        groups.clear();
    }
}
