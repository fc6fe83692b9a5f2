/*
 * View contract for the group-details query: it receives the loaded GroupInfo.
 */
package com.landatro.doctormrb.rongcloud.groupdetail;

import com.landatro.doctormrb.rongcloud.bean.GroupInfo;

/**
 * 查询某个群详情
 */

public interface GroupInfoCallback {
    /**
     * Called only with non-null data, on the main thread.
     */
    void onGroupInfoLoaded(GroupInfo data);
}
