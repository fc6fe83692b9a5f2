/*
 * Sends the login request. postLogin signs the parameter map, posts it to the ticketLogin endpoint
 * with its "api-version" header, parses the reply through LoginConverter into BaseModel<LoginDto>,
 * and returns an Observable that works on the io scheduler and delivers on the main thread.
 */
package com.landatro.doctormrb.ui.main.patient;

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

//登录的api
public class PatientLoginApi extends BaseMvpModel {

    /**
     * Takes a BaseMvpActivity where PatientApi takes an RxFragment; the object goes to
     * BaseMvpModel unchanged, and bindUntilDestroy() in postLogin relies on it.
     */
    public PatientLoginApi(BaseMvpActivity activity) {
        super(activity);
    }


    public Observable<BaseModel<LoginDto>> postLogin(Map<String, Object> params) {
        return OkGo.<BaseModel<LoginDto>>post(ApiEndpoints.buildUrl(ApiEndpoints.ticketLogin[0]))
                .headers("api-version", ApiEndpoints.ticketLogin[1])
                .upJson(RequestParams.buildSignedParams(params))
                .converter(new LoginConverter(this))
                .adapt(new ObservableBody<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilDestroy());
    }
}
