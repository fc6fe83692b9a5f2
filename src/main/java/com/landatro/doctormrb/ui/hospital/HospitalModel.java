/*
 * Wraps the two hospital-login network calls as RxJava observables for the presenter. Each call
 * posts signed JSON to an endpoint from ApiEndpoints. Element 0 of the endpoint array builds the
 * URL and element 1 is sent as the api-version header. A dedicated converter parses the body. The
 * network work runs on the io scheduler, results arrive on the main thread, and bindUntilDestroy
 * cuts the stream when the owner is destroyed.
 */
package com.landatro.doctormrb.ui.hospital;

import com.cyriro.utils.blacklist.bean.SendReMsg;
import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.ApiEndpoints;
import com.landatro.doctormrb.common.request.RequestParams;
import com.landatro.doctormrb.ui.login.bean.LoginDto;
import com.landatro.mvplib.base.BaseMvpActivity;
import com.landatro.mvplib.base.BaseMvpModel;

import java.util.Map;
import com.lzy.okgo.OkGo;
import com.lzy.okrx2.adapter.ObservableBody;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HospitalModel extends BaseMvpModel {
    public HospitalModel(BaseMvpActivity activity) {
        super(activity);
    }


    /**
     * RequestParams signs the parameters before they become the JSON body, and LoginObserver
     * converts the raw response into BaseModel<LoginDto>.
     */
    public Observable<BaseModel<LoginDto>> login(Map<String, Object> params) {
        return OkGo.<BaseModel<LoginDto>>post(ApiEndpoints.buildUrl(ApiEndpoints.hospitalLogin[0]))
                .headers("api-version", ApiEndpoints.hospitalLogin[1])

                .upJson(RequestParams.buildSignedParams(params))
                .converter(new LoginObserver(this))
                .adapt(new ObservableBody<BaseModel<LoginDto>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilDestroy());
    }
    /**
     * 验证码发送
     */
    public Observable<BaseModel<SendReMsg>> sendCode(Map<String, Object> reqMap) {
        // Same pipeline as login, but SendCodeConverter produces BaseModel<SendReMsg>.
        return OkGo.<BaseModel<SendReMsg>>post(ApiEndpoints.buildUrl(ApiEndpoints.validCode[0]))
                .headers("api-version", ApiEndpoints.validCode[1])
                .upJson(RequestParams.buildSignedParams(reqMap))
                .converter(new SendCodeConverter(this))
                .adapt(new ObservableBody<BaseModel<SendReMsg>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilDestroy());
    }


}
