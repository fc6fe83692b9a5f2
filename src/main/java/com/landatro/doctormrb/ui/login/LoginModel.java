package com.landatro.doctormrb.ui.login;

import com.cyriro.utils.blacklist.bean.SendReMsg;
import com.landatro.doctormrb.common.api.ApiUrls;
import com.landatro.doctormrb.common.api.JsonHelper;
import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.ui.login.bean.LoginDto;
import com.landatro.mvplib.base.BaseMvpActivity;
import com.landatro.mvplib.base.BaseMvpModel;
import com.lzy.okgo.request.PostRequest;

import d.a.a.b.b_2;

import java.util.Map;

 public class LoginModel extends BaseMvpModel {

    public LoginModel(BaseMvpActivity activity) {
        super(activity);
    }

    /**
     * Element 0 of ApiUrls.LOGIN is the URL key and element 1 is sent as the api-version header;
     * the whole params map goes as a JSON body.
     */
    public d.a.i<BaseModel<LoginDto>> postLogin(Map<String, Object> paramsMap) {
        return ((d.a.i) ((PostRequest) ((PostRequest) ((PostRequest) c.p.a.b_2.b(ApiUrls.getUrl(ApiUrls.LOGIN[0]))
                .headers("api-version", ApiUrls.LOGIN[1]))
                .upJson_3(JsonHelper.toJson(paramsMap)))
                .converter(new LoginRequestCallback(this)))
                .adapt(new c.p.b.a.b_2()))
                .b(d.a.f.b_2.b())
                .a(b_2.a())
                // 绑定生命周期
                .a(bindLifecycle());
    }

    /**
     * Built the same way as postLogin, from ApiUrls.SEND_AUTH_CODE, with its own converter per
     * call.
     */
    public d.a.i<BaseModel<SendReMsg>> postSendCode(Map<String, Object> paramsMap) {
        return ((d.a.i) ((PostRequest) ((PostRequest) ((PostRequest) c.p.a.b_2.b(ApiUrls.getUrl(ApiUrls.SEND_AUTH_CODE[0]))
                .headers("api-version", ApiUrls.SEND_AUTH_CODE[1]))
        .upJson_3(JsonHelper.toJson(paramsMap)))
        .converter(new SendCodeRequestCallback(this)))
        .adapt(new c.p.b.a.b_2()))
                .b(d.a.f.b_2.b())
                .a(b_2.a())
                // 绑定生命周期
                .a(bindLifecycle());
    }
}
