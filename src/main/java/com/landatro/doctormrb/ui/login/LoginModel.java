/*
 * Builds the two network calls the login screen needs, a login and a verification-code request, as
 * RxJava Observables over OkGo POSTs. Each call signs the caller's map into a JSON body and
 * converts the reply with a converter made for that request. It runs on the IO scheduler, delivers
 * results on the main thread and is tied to the activity lifecycle.
 */
package com.landatro.doctormrb.ui.login;

import com.cyriro.utils.blacklist.bean.SendReMsg;
import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.ApiEndpoints;
import com.landatro.doctormrb.common.request.RequestParams;
import com.landatro.doctormrb.ui.login.bean.LoginDto;
import com.landatro.mvplib.base.BaseMvpModel;
import com.landatro.mvplib.base.BaseMvpActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okrx2.adapter.ObservableBody;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

 public class LoginModel extends BaseMvpModel {

    public LoginModel(BaseMvpActivity activity) {
        super(activity);
    }

    /**
     * Element 0 of ApiEndpoints.login is the URL key and element 1 is sent as the api-version header;
     * the whole params map goes as a JSON body.
     */
    public Observable<BaseModel<LoginDto>> postLogin(Map<String, Object> paramsMap) {
        // The request runs on an IO thread through subscribeOn, and observeOn moves results to the
        // main thread because the subscribers update views.
        return OkGo.<BaseModel<LoginDto>>post(ApiEndpoints.buildUrl(ApiEndpoints.login[0]))
                .headers("api-version", ApiEndpoints.login[1])
                .upJson(RequestParams.buildSignedParams(paramsMap))
                .converter(new LoginRequestCallback(this))
                .adapt(new ObservableBody<BaseModel<LoginDto>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // 绑定生命周期
                .compose(this.<BaseModel<LoginDto>>bindUntilDestroy());
    }

    /**
     * Built the same way as postLogin, from ApiEndpoints.sendVerificationCode, with its own converter per
     * call.
     */
    public Observable<BaseModel<SendReMsg>> postSendCode(Map<String, Object> paramsMap) {
        // A new SendCodeRequestCallback is created on each call, so no converter instance is
        // shared between requests.
        return OkGo.<BaseModel<SendReMsg>>post(ApiEndpoints.buildUrl(ApiEndpoints.sendVerificationCode[0]))
                .headers("api-version", ApiEndpoints.sendVerificationCode[1])
                .upJson(RequestParams.buildSignedParams(paramsMap))
                .converter(new SendCodeRequestCallback(this))
                .adapt(new ObservableBody<BaseModel<SendReMsg>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // 绑定生命周期
                .compose(this.<BaseModel<SendReMsg>>bindUntilDestroy());
    }
}
