/*
 * Presenter pairing each group request from GroupDetailModel with its own subscriber, built from
 * this presenter and the context. Results never return to the caller. They arrive through the
 * subscribers: a query reaches the view's onGroupInfoLoaded, while a successful quit or dismiss
 * posts an event.
 */
package com.landatro.doctormrb.rongcloud.groupdetail;

import com.landatro.mvplib.base.BaseMvpActivity;
import com.landatro.mvplib.base.BasePresenter;

import java.util.Map;

public class GroupDetailPresenter extends BasePresenter<GroupInfoCallback, GroupDetailModel> {

    public GroupDetailPresenter(BaseMvpActivity activity) {
        super(activity);
    }

    /**
     * Subscribing here is what starts the request built by the model.
     */
    public void quitGroup(Map<String, Object> map){
        getModel().quitGroup(map)
                .subscribe(new QuitGroupSubscriber(this,context));
    }

    public void queryGroupInfo(Map<String, Object> map){
        getModel().queryGroupInfo(map)
                .subscribe(new GroupInfoSubscriber(this,context));
    }

    @Override
    public GroupDetailModel createModel(BaseMvpActivity activity) {
        return new GroupDetailModel(activity);
    }

    public void dismissGroup(Map<String, Object> map) {
        getModel().dismissGroup(map)
                .subscribe(new DismissGroupSubscriber(this,context));
    }

    @Override
    public GroupDetailModel createModel(com.trello.rxlifecycle2.components.support.RxFragment component) {
        return null;
    }
}
