/*
 * Handles the result of marking one message read. After LoadingObserver's own handling, it sets
 * the stored message's read flag to "1" and passes the adapter's data to HomeActivity so the
 * message badge is refreshed.
 */
package com.landatro.doctormrb.ui.main.news;

import android.content.Context;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.LoadingObserver;
import com.landatro.doctormrb.ui.main.HomeActivity;
import com.landatro.doctormrb.ui.main.news.bean.MessageVo;

class MessageReadSubscriber extends LoadingObserver<BaseModel<Boolean>> {

    final NewsFragment fragment;
    final MessageVo message;

    MessageReadSubscriber(NewsFragment fragment, Context context, MessageVo message) {
        super(context);
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public void onNext(BaseModel<Boolean> booleanBaseModel) {
        super.onNext(booleanBaseModel);

        // Set before the badge update so that, if this object is in the adapter's list, it is
        // counted as read.
        message.setIsRead("1");
        HomeActivity activity = (HomeActivity) fragment.getActivity();
        // getActivity() returns null once the fragment is detached; the badge update is then
        // skipped.
        if (activity != null) {
            activity.updateMessageBadge(fragment.adapter.getData());
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }
}
