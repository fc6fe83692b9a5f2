package com.landatro.doctormrb.rongcloud.groupdetail;

import com.landatro.mvplib.base.BaseMvpActivity;
import com.landatro.mvplib.base.BasePresenter;

import java.util.Map;

/**
 * Sends each group request through GroupDetailModel. Each result goes to its own LoadingObserver
 * subclass, built with the presenter's context.
 */
public class GroupDetailPresenter extends BasePresenter<GroupInfoCallback, GroupDetailModel> {

    public GroupDetailPresenter(BaseMvpActivity activity) {
        super(activity);
    }

    /**
     * On success the subscriber finishes activities. Failures are left to LoadingObserver.
     */
    public void quitGroup(Map<String, Object> map){
        getModel().quitGroup(map)
                .a(new QuitGroupSubscriber(this,context));
    }

    /**
     * Group data reaches the callback only when the reply carries non-null data.
     */
    public void queryGroupInfo(Map<String, Object> map){
        getModel().queryGroupInfo(map)
                .a(new GroupInfoSubscriber(this,context));
    }

    @Override
    public GroupDetailModel createModel(BaseMvpActivity activity) {
        return new GroupDetailModel(activity);
    }

    /**
     * Reserved for the group owner. Success posts DIS_MISS_GROUP and finishes activities.
     */
    public void dismissGroup(Map<String, Object> map) {
        getModel().dismissGroup(map)
                .a(new DismissGroupSubscriber(this,context));
    }

    @Override
    public GroupDetailModel createLifecycleModel(com.trello.rxlifecycle2.components.support.a_2 component) {
        return null;
    }
}
