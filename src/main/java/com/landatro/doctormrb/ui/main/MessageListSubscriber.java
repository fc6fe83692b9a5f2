/*
 * Receives a page of patient messages and hands its list to the home activity to update the
 * message badge. On normal completion it broadcasts a message-list refresh over EventBus.
 */
package com.landatro.doctormrb.ui.main;

import android.content.Context;

import app.model.KeyValue;
import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.BaseObserver;
import com.landatro.doctormrb.ui.main.news.bean.MessageVo;
import com.landatro.doctormrb.ui.main.news.bean.PageInfoOfpatientNews;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 消息列表-订阅者
 *
 **/
class MessageListSubscriber extends BaseObserver<BaseModel<PageInfoOfpatientNews>> {
    final HomeActivity activity;
    MessageListSubscriber(HomeActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }
    @Override
    public void onNext(BaseModel<PageInfoOfpatientNews> model) {
        // A reply with no data leaves the badge untouched; the list itself is passed on without a
        // null check.
        if(null != model.getData()){
            List<MessageVo> msgList = model.getData().getList();
            activity.updateMessageBadge(msgList);
        }
    }

    @Override
    public void onComplete() {
        super.onComplete();
        // Sent only after a successful finish; an error ends the stream without this event.
        EventBus.getDefault().post(new KeyValue("MSG_LIST_REFRESH",""));
    }
    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }
}
