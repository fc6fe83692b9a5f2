/*
 * Handles the reply to starting a video call. A reply passing isDataRight() refreshes the
 * conversation fragment if one exists; any other reply shows a toast saying the video could not be
 * started.
 */
package com.landatro.doctormrb.chat.activity;

import android.content.Context;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.BaseObserver;
import com.dorredor.baseframe.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

class NetRevisitVideoSubscriber extends BaseObserver<BaseModel<Boolean>> {
    final NetRevistConversationActivity activity;

    NetRevisitVideoSubscriber(NetRevistConversationActivity activ, Context context) {
        super(context);
        activity = activ;
    }

    @Override
    public void onNext(BaseModel<Boolean> booleanBaseModel) {
        if (booleanBaseModel.isDataRight()) {
            // A null fragment skips the refresh and shows no toast.
            if (activity.conversationFragment != null) {
                activity.conversationFragment.refresh();
            }
        } else {
            ToastUtils.show("发起视频失败！");
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        super.onSubscribe(disposable);
    }
}
