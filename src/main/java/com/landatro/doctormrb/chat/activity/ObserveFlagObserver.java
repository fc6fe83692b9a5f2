/*
 * Confirms a change to the high-observation flag. After a valid response it stores the requested
 * type under "issueFlag", shows a toast for either removal or marking, and posts an "issueFlag"
 * event.
 */
package com.landatro.doctormrb.chat.activity;

import android.content.Context;

import app.model.KeyValue;

import com.landatro.doctormrb.common.observer.LoadingObserver;
import com.landatro.doctormrb.common.net.model.BaseModel;
import com.dorredor.baseframe.utils.SpUtils;
import com.dorredor.baseframe.utils.ToastUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

class ObserveFlagObserver extends LoadingObserver<BaseModel<Boolean>> {
    final ConsultConversationActivity activity;
    /**
     * The request parameters; their "type" entry is read as the String to store, with "1" meaning
     * the mark was removed and any other value meaning it was set.
     */
    final HashMap params;

    ObserveFlagObserver(ConsultConversationActivity activity, Context context, HashMap params) {
        super(context);
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void onNext(BaseModel<Boolean> response) {
        super.onNext(response);
        if (response.isDataRight()) {
            // 保存高度观察标志
            SpUtils.getDefault().putString2("issueFlag", (String) params.get("type"));
            if (params.get("type").equals("1")) {
                ToastUtils.showLongMessage("已经取消高度观察！");
            } else {
                ToastUtils.showLongMessage("已经标记为高度观察！");
            }
            // 发送高度观察标志变更通知
            EventBus.getDefault().post(new KeyValue("issueFlag", ""));
        }
    }
}
