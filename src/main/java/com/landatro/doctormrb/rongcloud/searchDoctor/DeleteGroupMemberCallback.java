/*
 * Handles a successful delete-group-member response. It hides the loading dialog, broadcasts the
 * removed members over EventBus, and closes the selecting activity.
 */
package com.landatro.doctormrb.rongcloud.searchDoctor;

import android.content.Context;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.BaseObserver;
import com.landatro.doctormrb.rongcloud.utils.DialogUtils;
import com.landatro.doctormrb.untils.NamedValue;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

class DeleteGroupMemberCallback extends BaseObserver<BaseModel<String>> {
    final SelectFriendsActivity activity;
    final List members;

    DeleteGroupMemberCallback(SelectFriendsActivity activity, Context context, List members) {
        super(context);
        this.activity = activity;
        this.members = members;
    }

    @Override
    public void onNext(BaseModel<String> model) {
        DialogUtils.hideLoading(activity.context);
        // Subscribers get the same list given to the constructor, tagged with the name
        // "DELETE_GROUP_MEMBER".
        EventBus.getDefault().post(new NamedValue("DELETE_GROUP_MEMBER", members));
        activity.finish();
    }
}
