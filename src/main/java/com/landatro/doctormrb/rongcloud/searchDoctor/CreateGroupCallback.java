/*
 * Runs after a successful create-group request whose data is the new group id. It builds a
 * GroupInfo with the current RongIM user as admin, the activity's group name, the patient, and "0"
 * for flag and unread. It caches that object through CacheManager, sends the group notification,
 * hides the loading dialog and opens the group conversation, in that order.
 */
package com.landatro.doctormrb.rongcloud.searchDoctor;

import android.content.Context;

import com.landatro.doctormrb.common.CacheManager;
import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.BaseObserver;
import com.landatro.doctormrb.rongcloud.bean.GroupInfo;
import com.landatro.doctormrb.rongcloud.bean.Patient_info;
import com.landatro.doctormrb.rongcloud.utils.DialogUtils;

import io.rong.imkit.RongIM;

class CreateGroupCallback extends BaseObserver<BaseModel<String>> {
    final SelectFriendsActivity activity;
    final Patient_info patientInfo;
    final GroupInfo groupInfo;

    CreateGroupCallback(SelectFriendsActivity activity, Context context, Patient_info patientInfo, GroupInfo groupInfo) {
        super(context);
        this.activity = activity;
        this.patientInfo = patientInfo;
        this.groupInfo = groupInfo;
    }

    @Override
    public void onNext(BaseModel<String> model) {
        // The cached entry is a freshly built object; the passed-in groupInfo only gets the id
        // copied onto it.
        GroupInfo info = new GroupInfo();
        info.setGroupId(model.getData());
        info.setGroupAdminId(RongIM.getInstance().getCurrentUserId());
        info.setGroupName(activity.groupName);
        info.setFlag("0");
        info.setPatientInfo(patientInfo);
        info.setMsgcontent("");
        // The message time is the current epoch time in milliseconds, stored as a decimal string.
        info.setMsgtime(System.currentTimeMillis() + "");
        info.setUnRead("0");
        // model.getData() is the new group id. It is set on the passed-in groupInfo and on
        // the locally built info, so the cached entry and the notification carry it.
        groupInfo.setGroupId(model.getData());
        CacheManager.getInstance().saveGroupInfo(info);
        // The notification takes its name from groupInfo, while the cached entry uses
        // activity.groupName, so the two names can differ.
        activity.sendGroupNotification(model.getData(), groupInfo.getGroupName());
        DialogUtils.hideLoading(activity.context);
        // The conversation is opened only after the cache write and the notification.
        activity.startGroupConversation(model.getData());
    }
}
