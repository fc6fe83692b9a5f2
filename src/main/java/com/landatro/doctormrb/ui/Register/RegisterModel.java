/*
 * Builds the registration screen's two network calls as RxJava observables. Each posts a signed
 * JSON body, made by RequestParams.buildSignedParams from the caller's map. It goes to the URL
 * built from slot 0 of its ApiEndpoints entry, and slot 1 is sent as the api-version header. A
 * JsonResponseConverter subclass parses the reply, and the call runs on the IO scheduler and
 * delivers on the main thread so subscribers can update views. Each call is composed with the base
 * model's bindUntilDestroy, and nothing is sent until RegisterPresenter subscribes.
 */
package com.landatro.doctormrb.ui.Register;

import com.cyriro.utils.blacklist.bean.SendReMsg;
import com.landatro.doctormrb.common.request.ApiEndpoints;
import com.landatro.doctormrb.common.request.RequestParams;
import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.ui.login.bean.LoginDto;
import com.landatro.mvplib.base.BaseMvpActivity;
import com.landatro.mvplib.base.BaseMvpModel;

import java.util.HashMap;
import java.util.Map;
import com.lzy.okgo.OkGo;
import com.lzy.okrx2.adapter.ObservableBody;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RegisterModel extends BaseMvpModel {
    public RegisterModel(BaseMvpActivity activity) {
        super(activity);
    }

    /**
     * The register call; its reply carries the LoginDto that LoginSubscriber stores on success.
     */
    public Observable<BaseModel<LoginDto>> loginRequest(HashMap<String, Object> builder) {
        return OkGo.<BaseModel<LoginDto>>post(ApiEndpoints.buildUrl(ApiEndpoints.register[0]))
                .headers("api-version", ApiEndpoints.register[1])
                .upJson(RequestParams.buildSignedParams(builder))
                .converter(new LoginRequestCallback(this))
                .adapt(new ObservableBody<BaseModel<LoginDto>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilDestroy());
    }

    /**
     * The send-code call; SendCodeSubscriber interprets the SendReMsg reply.
     */
    public Observable<BaseModel<SendReMsg>> sendCodeRequest(Map<String, Object> builder) {
        return OkGo.<BaseModel<SendReMsg>>post(ApiEndpoints.buildUrl(ApiEndpoints.sendVerificationCode[0]))
                .headers("api-version", ApiEndpoints.sendVerificationCode[1])
                .upJson(RequestParams.buildSignedParams(builder))
                .converter(new SendCodeRequestCallback(this))
                .adapt(new ObservableBody<BaseModel<SendReMsg>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilDestroy());
    }
}
