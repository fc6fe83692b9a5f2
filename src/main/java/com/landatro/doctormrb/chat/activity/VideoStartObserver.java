/*
 * Reacts to the start-video request. A valid response refreshes the conversation fragment when it
 * exists, and an invalid one shows a failure toast.
 */
package com.landatro.doctormrb.chat.activity;

import android.content.Context;

import com.landatro.doctormrb.common.observer.BaseObserver;
import com.landatro.doctormrb.common.net.model.BaseModel;
import com.dorredor.baseframe.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

class VideoStartObserver extends BaseObserver<BaseModel<Boolean>> {

    final InitialConversationActivity activity;

    VideoStartObserver(InitialConversationActivity activity,Context context){
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
    }

    @Override
    public void onNext(BaseModel<Boolean> response) {
        // Unlike the LoadingObserver subclasses, this observer extends BaseObserver and does not
        // call super.onNext before checking the response.
        if (response.isDataRight()) {

            // The null check lets a reply that arrives with no fragment pass without a refresh.
            if(activity.conversationFragment!=null){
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
}
