/*
 * Listens to a stream of TaggedValue events. For the codes in the switch it clears the stored
 * login, marks the user logged out in preferences and opens LoginActivity from the home activity.
 */
package com.landatro.doctormrb.ui.main;

import android.content.Intent;

import app.event.TaggedValue;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;
import app.common.base.util.AppUtil;
import com.landatro.doctormrb.ui.login.LoginActivity;
import com.dorredor.baseframe.utils.SpUtils;

/**
 * Logout通知
 */

class LogoutSubscriber implements Subscriber<TaggedValue> {

    final HomeActivity activity;
    @Override
    public void onSubscribe(Subscription subscription) {
        // Under Reactive Streams, requesting Long.MAX_VALUE asks for unbounded delivery; without
        // any request, onNext would never be called.
        subscription.request(Long.MAX_VALUE);
    }

    LogoutSubscriber(HomeActivity a) {
        this.activity = a;
    }

    @Override
    public void onNext(TaggedValue kv) {
        // these codes end the login session
        switch (kv.getCode()) {
            case 1:
            case 8:
            case 9:
            case 10:
                doLogout();
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(Throwable t) {

    }

    @Override
    public void onComplete() {

    }

    private void doLogout(){
        AppUtil.clearLogin();
        SpUtils.getDefault().putString2("is_login","0");
        // Only starts the login screen; nothing here finishes the home activity.
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }
}
