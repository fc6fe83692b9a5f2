package com.landatro.doctormrb.ui.Register;

import com.cyriro.utils.blacklist.bean.SendReMsg;
import com.landatro.doctormrb.common.request.ApiEndpoints;
import com.landatro.doctormrb.common.request.RequestParams;
import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.ui.login.bean.LoginDto;
import com.landatro.mvplib.base.BaseMvpActivity;
import com.landatro.mvplib.base.BaseModel2;

import java.util.HashMap;
import java.util.Map;

public class RegisterModel extends BaseModel2 {
    public RegisterModel(BaseMvpActivity activity) {
        super(activity);
    }

    public d.a.i<BaseModel<LoginDto>> loginRequest(HashMap<String, Object> builder) {
        return c.p.a.b_2.<BaseModel<LoginDto>>b(ApiEndpoints.buildUrl(ApiEndpoints.register[0]))
                .headers("api-version", ApiEndpoints.register[1])
                .upJson(RequestParams.buildSignedParams(builder))
                .converter(new LoginRequestCallback(this))
                .adapt(new c.p.b.a.b_2<BaseModel<LoginDto>>())
                .b(d.a.f.b_2.b())
                .a(d.a.a.b.b_2.a())
                .a(bindUntilDestroy());
    }

    public d.a.i<BaseModel<SendReMsg>> sendCodeRequest(Map<String, Object> builder) {
        return c.p.a.b_2.<BaseModel<SendReMsg>>b(ApiEndpoints.buildUrl(ApiEndpoints.sendVerificationCode[0]))
                .headers("api-version", ApiEndpoints.sendVerificationCode[1])
                .upJson(RequestParams.buildSignedParams(builder))
                .converter(new SendCodeRequestCallback(this))
                .adapt(new c.p.b.a.b_2<BaseModel<SendReMsg>>())
                .b(d.a.f.b_2.b())
                .a(d.a.a.b.b_2.a())
                .a(bindUntilDestroy());
    }
}
