/*
 * Receives the user-sig response from loginWithUserId, caches the sig under the user id and starts
 * the IM login with it.
 */
package com.landatro.doctormrb.im;

import android.content.Context;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.BaseObserver;
import com.landatro.doctormrb.ui.login.bean.LoginDto;
import com.tencent.imsdk.TIMCallBack;
import com.dorredor.baseframe.utils.SpUtils;
import com.dorredor.baseframe.utils.StringUtils;

final class LoginSubscriber extends BaseObserver<BaseModel<String>> {
    final String userId;
    final LoginDto loginDto;
    final TIMCallBack callback;

    LoginSubscriber(Context context, String userId, LoginDto loginDto, TIMCallBack callback) {
        super(context);
        this.userId = userId;
        this.loginDto = loginDto;
        this.callback = callback;
    }

    @Override
    public void onNext(BaseModel<String> model) {
        // An empty sig ends the flow silently: neither loginTim nor the caller's callback is
        // invoked.
        String timUserSig = model.getData();
        if (StringUtils.isEmpty(timUserSig)) {
            return;
        }
        SpUtils.getDefault().putString2(userId, timUserSig);
        // A null cached user gives an empty real name.
        ImManager.loginTim(userId, timUserSig, loginDto == null ? "" : loginDto.getRealName(), callback);
    }
}
