/*
 * Handles the reply to setting an issue flag. On a right reply it either closes an activity opened
 * as an observer, posting cancleobserver first, or stores the request's type param as issueFlag in
 * preferences and posts an issueFlag event. The Boolean data itself is not checked, and a reply
 * that is not right does nothing.
 */
package com.landatro.doctormrb.rongcloud.activity;

import android.content.Context;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.LoadingObserver;
import com.landatro.doctormrb.untils.NamedValue;
import com.dorredor.baseframe.utils.SpUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

class IssueFlagSubscriber extends LoadingObserver<BaseModel<Boolean>> {
        final ConversationActivity activity;
        final HashMap params;

        IssueFlagSubscriber(ConversationActivity conversationActivity, Context context, HashMap hashMap) {
            super(context);
            this.activity = conversationActivity;
            this.params = hashMap;
        }

        @Override
        public void onNext(BaseModel<Boolean> baseModel) {
            super.onNext(baseModel);
            if (baseModel.isDataRight()) {
                // Observer mode takes priority: the activity finishes and the type is not stored.
                if (this.activity.isFromObserver()) {
                    EventBus.getDefault().post(new NamedValue("cancleobserver", ""));
                    this.activity.finish();
                    return;
                }
                // The value comes from the params map the subscriber was built with, so it
                // reflects what was sent, not the reply.
                SpUtils.getDefault().putString2("issueFlag", (String) this.params.get("type"));
                EventBus.getDefault().post(new NamedValue("issueFlag", ""));
            }
        }
    }
