/*
 * After the group member lookup returns, rewrites the first member's user ID and name card with
 * the current user's values from TUIKitConfigs. It then saves that info back with
 * setGroupMemberInfo for the activity's chat group.
 */
package com.landatro.doctormrb.chat.activity;

import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

import java.util.List;

/**
 * 处理从服务器获取群成员信息的回调。
 */
class GroupMemberInfoCallback implements V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>> {
    /**
     * Supplies the chat group's ID through chatInfo when the rewritten member info is saved.
     */
    final BaseConversationActivity activity;

    /**
     * GroupMemberInfoCallback 的构造函数。
     *
     * @param activity BaseConversationActivity 的实例。
     */
    GroupMemberInfoCallback(BaseConversationActivity activity) {
        this.activity = activity;
    }

    /**
     * 当群成员信息成功获取时调用。
     *
     * @param v2TIMGroupMemberFullInfos 群成员信息的列表。
     */
    @Override
    public void onSuccess(List<V2TIMGroupMemberFullInfo> v2TIMGroupMemberFullInfos) {
        // 如果提供了列表且不为空
        if (v2TIMGroupMemberFullInfos != null && v2TIMGroupMemberFullInfos.size() > 0) {
            // 获取列表中的第一个群成员信息
            V2TIMGroupMemberFullInfo info = v2TIMGroupMemberFullInfos.get(0);

            // 使用应用中的用户信息更新群成员信息
            info.setUserID(TUIKitConfigs.getConfigs().getGeneralConfig().getUserId());
            info.setNameCard(TUIKitConfigs.getConfigs().getGeneralConfig().getUserNickname());
            // A null callback is passed, so the outcome of the update is never reported back.
            V2TIMManager.getGroupManager().setGroupMemberInfo(activity.chatInfo.getId(), info, null);
        }
    }

    /**
     * 当获取群成员信息失败时调用，不做处理。
     *
     * @param i 错误代码。
     * @param s 错误消息。
     */
    @Override
    public void onError(int i, String s) {
    }
}
