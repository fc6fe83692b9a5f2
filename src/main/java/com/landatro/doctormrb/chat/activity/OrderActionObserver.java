/*
 * Observes an order action request for the net-revisit activity. On a valid response it stores the
 * request's type as the activity's issue flag, posts an EventBus event and shows a toast that
 * depends on that type.
 */
package com.landatro.doctormrb.chat.activity;

import android.content.Context;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.LoadingObserver;
import com.dorredor.baseframe.utils.ToastUtils;

import app.model.KeyValue;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

class OrderActionObserver extends LoadingObserver<BaseModel<Boolean>> {
    final NetRevistConversationActivity activity;

    /**
     * The parameters sent with the request; only the entry under "type" is read here.
     */
    final HashMap params;

    OrderActionObserver(NetRevistConversationActivity activity, Context context, HashMap map) {
        super(context);
        this.activity = activity;
        this.params = map;
    }

    @Override
    public void onNext(BaseModel<Boolean> model) {
        super.onNext(model);
        if (model.isDataRight()) {
            // The flag is updated only after success, and the "type" entry must be a String for
            // this cast.
            activity.issueFlag = (String) params.get("type");
            // Subscribers get a KeyValue event with this key and an empty value after every
            // successful action.
            EventBus.getDefault().post(new KeyValue("ObserionNetrevisitOrder", ""));
            // Type "1" shows the cancellation-success toast; any other type shows the generic
            // success toast.
            if (activity.issueFlag.equals("1"))
                ToastUtils.showLongMessage("取消成功！");
            else
                ToastUtils.showLongMessage("操作成功！");
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
    }
}
